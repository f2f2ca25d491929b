/*
 * Turns "-key value" command-line pairs into JobConf settings. parse-command-line-args walks the
 * pairs and calls conf, a multimethod whose dispatch function returns the option keyword, so each
 * class below handles one option. Most handlers set Hadoop's own JobConf fields directly. The
 * handlers for functions and for :replace store strings under "clojure-hadoop.job." that
 * norvotec.job reads later. Values pass through as-str first, so keywords and strings both work,
 * and class options also go through asClass.
 */
package norvotec;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.compress.DefaultCodec;
import org.apache.hadoop.io.compress.GzipCodec;
import org.apache.hadoop.io.compress.LzoCodec;
import org.apache.hadoop.mapred.FileInputFormat;
import org.apache.hadoop.mapred.FileOutputFormat;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.SequenceFileInputFormat;
import org.apache.hadoop.mapred.SequenceFileOutputFormat;
import org.apache.hadoop.mapred.TextInputFormat;
import org.apache.hadoop.mapred.TextOutputFormat;
import org.apache.hadoop.mapred.lib.IdentityMapper;
import org.apache.hadoop.mapred.lib.IdentityReducer;

// The function classes of the clojure-hadoop.config namespace, which config__init binds to its Vars.

/** as-str: a keyword's name, else the value as by str. */
final class config$as_str__68 extends AFunction {
    public static String invokeStatic(Object s)
    {
        // A keyword loses its colon, so :identity gives "identity"; a string comes back as it is,
        // and any other value comes back as its str, so 2 gives "2".
        return (s instanceof Keyword) ? ((Keyword) s).getName() : (String) ((IFn) RT.var("clojure.core", "str").get()).invoke(s);
    }

    public Object invoke(Object s)
    {
        return invokeStatic(s);
    }

    /**
     * The class of the first name and class pair of choices that as-str of value names, else the
     * class it names in clojure-hadoop.config: a short name that it imports or a fully-qualified one.
     */
    static Class asClass(Object value, Object... choices)
    {
        String name = invokeStatic(value);
        // The choices alternate name and class. With ("seq", "text", TextInputFormat.class, "seq",
        // SequenceFileInputFormat.class), i=0 compares "text" and misses, then i=2 matches and
        // returns the class at index 3.
        for (int i = 0; i < choices.length; i += 2)
        {
            if (choices[i].equals(name))
            {
                return (Class) choices[i + 1];
            }
        }
        // A short name such as "Text" resolves only if clojure-hadoop.config has imported it, and
        // the mapping may hold a Var instead, hence the Class check. Anything else must be a full
        // name such as "org.apache.hadoop.io.LongWritable", which classForName loads or fails on.
        Object c = Namespace.find(Symbol.create(null, "clojure-hadoop.config")).getMapping(Symbol.create(null, name));
        return (c instanceof Class) ? (Class) c : RT.classForName(name);
    }
}

/** The dispatch function of conf: the option key. */
final class config$fn__71 extends AFunction {
    public Object invoke(Object jobconf, Object key, Object value)
    {
        return key;
    }
}

/** :job, "ns/fn": calls the job function and applies each entry of the map that it returns. */
final class config$fn__74 extends AFunction {
    public Object invoke(Object jobconf, Object key, Object value)
    {
        Object jobFn = ((IFn) RT.var("clojure-hadoop.load", "load-name").get()).invoke(config$as_str__68.invokeStatic(value));
        // The job function takes no arguments; its map is seq'd into entries, and each [key value]
        // goes back through conf, so the same handlers apply. Since parse-command-line-args
        // applies pairs in order, options after -job override the map's entries, and the map
        // overrides options given before -job.
        for (ISeq s = RT.seq(((IFn) jobFn).invoke()); s != null; s = s.next())
        {
            ((IFn) config__init.confVar.get()).invoke(jobconf, RT.nth(s.first(), 0), RT.nth(s.first(), 1));
        }
        return null;
    }
}

/** :input, "path[,path...]". */
final class config$fn__79 extends AFunction {
    public Object invoke(Object jobconf, Object key, Object value)
    {
        // This setter splits the string at commas, so "a,b" sets two input paths and replaces any
        // paths set before.
        FileInputFormat.setInputPaths((JobConf) jobconf, config$as_str__68.invokeStatic(value));
        return null;
    }
}

/** :output, the output directory. */
final class config$fn__82 extends AFunction {
    public Object invoke(Object jobconf, Object key, Object value)
    {
        FileOutputFormat.setOutputPath((JobConf) jobconf, new Path(config$as_str__68.invokeStatic(value)));
        return null;
    }
}

/**
 * :replace, which norvotec.job reads once every option is set, and the base of the other options
 * that it reads: each records its value in the JobConf under "clojure-hadoop.job." and its name.
 */
class config$fn__85 extends AFunction {
    public Object invoke(Object jobconf, Object key, Object value)
    {
        ((JobConf) jobconf).set("clojure-hadoop.job." + config$as_str__68.invokeStatic(key), config$as_str__68.invokeStatic(value));
        return null;
    }
}

/** :map, and as the base of :reduce, "ns/fn" or "identity": Hadoop's IdentityMapper or IdentityReducer. */
class config$fn__88 extends config$fn__85 {
    public Object invoke(Object jobconf, Object key, Object value)
    {
        // A value other than "identity" is only stored, which leaves the mapper or reducer class
        // as -run set it; "identity" sets Hadoop's identity class in place of norvotec.job and
        // stores nothing.
        if (!"identity".equals(config$as_str__68.invokeStatic(value)))
        {
            return super.invoke(jobconf, key, value);
        }
        // Only the key "map" picks the mapper; every other key reaching here, such as :reduce
        // through fn__91, picks the reducer.
        if ("map".equals(config$as_str__68.invokeStatic(key)))
        {
            ((JobConf) jobconf).setMapperClass(IdentityMapper.class);
        }
        else
        {
            ((JobConf) jobconf).setReducerClass(IdentityReducer.class);
        }
        return null;
    }
}

/** :reduce, "ns/fn" or "identity". */
final class config$fn__91 extends config$fn__88 {
}

/** :map-reader, "ns/fn". */
final class config$fn__94 extends config$fn__85 {
}

/** :map-writer, "ns/fn". */
final class config$fn__97 extends config$fn__85 {
}

/** :map-output-key, a class. */
final class config$fn__100 extends AFunction {
    public Object invoke(Object jobconf, Object key, Object value)
    {
        ((JobConf) jobconf).setMapOutputKeyClass(config$as_str__68.asClass(value));
        return null;
    }
}

/** :map-output-value, a class. */
final class config$fn__103 extends AFunction {
    public Object invoke(Object jobconf, Object key, Object value)
    {
        ((JobConf) jobconf).setMapOutputValueClass(config$as_str__68.asClass(value));
        return null;
    }
}

/** :output-key, a class. */
final class config$fn__106 extends AFunction {
    public Object invoke(Object jobconf, Object key, Object value)
    {
        ((JobConf) jobconf).setOutputKeyClass(config$as_str__68.asClass(value));
        return null;
    }
}

/** :output-value, a class. */
final class config$fn__109 extends AFunction {
    public Object invoke(Object jobconf, Object key, Object value)
    {
        ((JobConf) jobconf).setOutputValueClass(config$as_str__68.asClass(value));
        return null;
    }
}

/** :reduce-reader, "ns/fn". */
final class config$fn__112 extends config$fn__85 {
}

/** :reduce-writer, "ns/fn". */
final class config$fn__115 extends config$fn__85 {
}

/** :input-format, "text", "seq" or a class. */
final class config$fn__118 extends AFunction {
    public Object invoke(Object jobconf, Object key, Object value)
    {
        ((JobConf) jobconf).setInputFormat(config$as_str__68.asClass(value, "text", TextInputFormat.class, "seq", SequenceFileInputFormat.class));
        return null;
    }
}

/** :output-format, "text", "seq" or a class. */
final class config$fn__121 extends AFunction {
    public Object invoke(Object jobconf, Object key, Object value)
    {
        ((JobConf) jobconf).setOutputFormat(config$as_str__68.asClass(value, "text", TextOutputFormat.class, "seq", SequenceFileOutputFormat.class));
        return null;
    }
}

/** :compress-output, "true" or "false". */
final class config$fn__124 extends AFunction {
    public Object invoke(Object jobconf, Object key, Object value)
    {
        // parseBoolean treats only "true", in any case, as true, so "yes" or "1" turns compression
        // off.
        FileOutputFormat.setCompressOutput((JobConf) jobconf, Boolean.parseBoolean(config$as_str__68.invokeStatic(value)));
        return null;
    }
}

/** :output-compressor, "default", "gzip", "lzo" or a class. */
final class config$fn__127 extends AFunction {
    public Object invoke(Object jobconf, Object key, Object value)
    {
        FileOutputFormat.setOutputCompressorClass((JobConf) jobconf, config$as_str__68.asClass(value,
                "default", DefaultCodec.class, "gzip", GzipCodec.class, "lzo", LzoCodec.class));
        return null;
    }
}

/**
 * parse-command-line-args: applies each "-key value" pair of args through conf. An odd count or a
 * key without a leading '-' prints the usage and fails.
 */
final class config$parse_command_line_args__130 extends AFunction {
    public Object invoke(Object jobconf, Object args)
    {
        // Each step moves two items: with ["-input" "a" "-output" "b"], s starts at "-input", then
        // moves to "-output", then becomes null.
        for (ISeq s = RT.seq(args); s != null; s = s.next().next())
        {
            // A lone last key, as in ["-input"], has no next item; the usage is printed before the
            // exception, so a user on the command line sees both.
            if (s.next() == null || !s.first().toString().startsWith("-"))
            {
                config$print_usage__135.invokeStatic();
                throw new IllegalArgumentException("Not a -key value pair: " + s.first());
            }
            ((IFn) config__init.confVar.get()).invoke(jobconf, Keyword.intern(s.first().toString().substring(1)), s.next().first());
        }
        return null;
    }
}

/** print-usage: prints the options to *out*. */
final class config$print_usage__135 extends AFunction {
    public static Object invokeStatic()
    {
        // println writes to *out*, so binding *out*, as the tests do, captures the usage text.
        return ((IFn) RT.var("clojure.core", "println").get()).invoke(String.join("\n",
                "Usage: java -cp ... norvotec.job [generic options] -key value ...",
                " -job ns/fn           a function returning a map of these options; later ones override it",
                " -input path[,path]   -output dir   -replace true|false",
                " -map ns/fn|identity  -reduce ns/fn|identity",
                " -map-reader, -map-writer, -reduce-reader, -reduce-writer ns/fn",
                " -map-output-key, -map-output-value, -output-key, -output-value Text|LongWritable|...|class",
                " -input-format, -output-format text|seq|class",
                " -compress-output true|false  -output-compressor default|gzip|lzo|class"));
    }

    public Object invoke()
    {
        return invokeStatic();
    }
}
