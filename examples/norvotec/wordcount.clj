(ns norvotec.wordcount
  "The README's example: a word count, as map and reduce functions and as a job."
  (:require norvotec.defjob)
  (:import (org.apache.hadoop.mapred TextInputFormat)))

(defn mapper
  "Emits [word 1] for each word of a line."
  [key line]
  (map (fn [word] [word 1]) (re-seq #"\w+" line)))

(defn reducer
  "Emits [word count]."
  [word counts]
  [[word (reduce + counts)]])

(clojure-hadoop.defjob/defjob job
  :map mapper
  :reduce reducer
  :input-format TextInputFormat
  :output-format "text")
