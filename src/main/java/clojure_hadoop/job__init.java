/*
 * Wires a Hadoop job's tasks to Clojure functions that the JobConf chooses by name. -run builds
 * the JobConf from command-line options and submits it. On each task, Hadoop calls configure,
 * where -configure loads the named map, reduce, reader and writer functions into the instance's
 * state atom. Hadoop then calls map or reduce, where -map or -reduce looks those functions up in
 * the atom and passes each record through reader, function and writer into the OutputCollector.
 * The default writers pass data on as Text holding pr-str output, which the default reduce reader
 * parses back with read-string.
 */
package clojure_hadoop;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.ILookup;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LazySeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.IOException;
import java.util.Iterator;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.FileOutputFormat;
import org.apache.hadoop.mapred.JobClient;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.Mapper;
import org.apache.hadoop.mapred.OutputCollector;
import org.apache.hadoop.mapred.Reducer;

/**
 * Loading this class defines the clojure-hadoop.job namespace: the default readers and writers of
 * the data that passes through a job, and the functions that norvotec.job calls, each named after
 * its method with a '-' prefix, with the norvotec.job instance first.
 */
public class job__init {
    // Loads the namespace as soon as the class is initialized
    static
    {
        clojure.lang.Compiler.pushNS();
        try
        {
            load();
        }
        finally
        {
            Var.popThreadBindings();
        }
    }

    public static void load()
    {
        ((IFn) RT.var("clojure.core", "in-ns").get()).invoke(Symbol.create(null, "clojure-hadoop.job"));
        ((IFn) RT.var("clojure.core", "refer").get()).invoke(Symbol.create(null, "clojure.core"));
        // clojure-hadoop.config is loaded by its path, norvotec/config, so no alias is asked for.
        ((IFn) RT.var("clojure.core", "require").get()).invoke(Symbol.create(null, "clojure-hadoop.load"), Symbol.create(null, "norvotec.config"));
        // Both writers share one class because map output and reduce output are written the same
        // way; the readers differ because map gets one value and reduce gets an Iterator of them.
        RT.var("clojure-hadoop.job", "default-map-reader").bindRoot(new job$default_map_reader__12());
        RT.var("clojure-hadoop.job", "default-reduce-reader").bindRoot(new job$default_reduce_reader__15());
        RT.var("clojure-hadoop.job", "default-map-writer").bindRoot(new job$default_writer__18());
        RT.var("clojure-hadoop.job", "default-reduce-writer").bindRoot(new job$default_writer__18());
        RT.var("clojure-hadoop.job", "-configure").bindRoot(new job$_configure__21());
        RT.var("clojure-hadoop.job", "-map").bindRoot(new job$fn__24("map"));
        RT.var("clojure-hadoop.job", "-reduce").bindRoot(new job$fn__24("reduce"));
        RT.var("clojure-hadoop.job", "-run").bindRoot(new job$_run__30());
    }

}

/** default-map-reader: [(str wkey) (str wvalue)]. */
final class job$default_map_reader__12 extends AFunction {
    public Object invoke(Object wkey, Object wvalue)
    {
        // With TextInputFormat the key is the line's byte offset, a LongWritable, so a line "the
        // fox" at offset 0 reads as ["0" "the fox"].
        return RT.vector(wkey.toString(), wvalue.toString());
    }
}

/** default-reduce-reader: the key and, lazily, each value read with read-string. */
final class job$default_reduce_reader__15 extends AFunction {
    public static final Var readStringVar
            = RT.var("clojure.core", "read-string");

    static Object read(Object w)
    {
        // Reading reverses the default writers' pr-str: a Text holding the word the inside double
        // quotes gives the string "the", and a Text holding 1 gives the number 1.
        return ((IFn) readStringVar.get()).invoke(w.toString());
    }

    // Hadoop refills one value object on each next(), so each is read before the iterator moves on.
    static ISeq values(final Iterator wvalues)
    {
        return new LazySeq(new AFn() {
            public Object invoke()
            {
                // Each step conses the value read now onto a lazy rest over the same iterator, so
                // the seq must be walked while the reduce call that received the iterator is still
                // running; once realized, the LazySeq caches its values.
                return wvalues.hasNext() ? RT.cons(read(wvalues.next()), values(wvalues)) : null;
            }
        });
    }

    public Object invoke(Object wkey, Object wvalues)
    {
        return RT.vector(read(wkey), values((Iterator) wvalues));
    }
}

/** default-map-writer and default-reduce-writer: [(Text. (pr-str key)) (Text. (pr-str value))]. */
final class job$default_writer__18 extends AFunction {
    public static final Var prStrVar
            = RT.var("clojure.core", "pr-str");

    public Object invoke(Object key, Object value)
    {
        IFn prStr = (IFn) prStrVar.get();
        return RT.vector(new Text((String) prStr.invoke(key)), new Text((String) prStr.invoke(value)));
    }
}

/**
 * -configure: resets the state of this to a map from each function's option name to the function
 * that the JobConf names, loaded with load-name; a reader or writer that it doesn't name is the
 * default of that name in this namespace.
 */
final class job$_configure__21 extends AFunction {
    public Object invoke(Object self, Object jobconf)
    {
        IPersistentMap state = PersistentArrayMap.EMPTY;
        // An option with a '-' falls back to its default Var's name, so "map-reader" becomes
        // clojure-hadoop.job/default-map-reader; "map" and "reduce" have no default, so their
        // entry holds nil unless the JobConf sets them.
        for (String option : new String[]{"map", "map-reader", "map-writer", "reduce", "reduce-reader", "reduce-writer"})
        {
            String name = ((JobConf) jobconf).get("clojure-hadoop.job." + option, option.contains("-") ? "clojure-hadoop.job/default-" + option : null);
            state = state.assoc(Keyword.intern(option), (name == null) ? null : ((IFn) RT.var("clojure-hadoop.load", "load-name").get()).invoke(name));
        }
        // The new map replaces whatever an earlier configure left in the atom, so the state always
        // reflects this JobConf alone.
        return ((Atom) ((norvotec.job) self).state).reset(state);
    }
}

/**
 * -map and -reduce, each closed over its option name: its reader turns the record into
 * [key value(s)], its function returns [key value] pairs, and its writer turns each into the
 * Writables that are collected.
 */
final class job$fn__24 extends AFunction {
    final Keyword fnKey;
    final Keyword readerKey;
    final Keyword writerKey;

    job$fn__24(String option)
    {
        this.fnKey = Keyword.intern(option);
        this.readerKey = Keyword.intern(option + "-reader");
        this.writerKey = Keyword.intern(option + "-writer");
    }

    public Object invoke(Object self, Object wkey, Object wvalue, Object output, Object reporter)
    {
        ILookup state = (ILookup) ((Atom) ((norvotec.job) self).state).deref();
        Object record = ((IFn) state.valAt(readerKey)).invoke(wkey, wvalue);
        try
        {
            // The function's result is walked as a seq of pairs, so it may be a vector of pairs, a
            // lazy seq or a map (each entry is a pair); nil or an empty result collects nothing.
            for (ISeq s = RT.seq(((IFn) state.valAt(fnKey)).invoke(RT.nth(record, 0), RT.nth(record, 1))); s != null; s = s.next())
            {
                Object written = ((IFn) state.valAt(writerKey)).invoke(RT.nth(s.first(), 0), RT.nth(s.first(), 1));
                ((OutputCollector) output).collect(RT.nth(written, 0), RT.nth(written, 1));
            }
        }
        catch(IOException e)
        {
            // collect throws the checked IOException, which invoke cannot declare; sneakyThrow
            // rethrows it unchanged, so it reaches Hadoop through norvotec.job's map or reduce,
            // which do declare it.
            throw Util.sneakyThrow(e);
        }
        return null;
    }
}

/**
 * -run: with no args, prints the usage and returns 1. Else makes a JobConf for this class, with
 * it as mapper and reducer and Text as output key and value, applies the args, deletes the output
 * directory first when -replace is "true", and runs the job.
 */
final class job$_run__30 extends AFunction {
    public Object invoke(Object self, Object args)
    {
        if (RT.count(args) == 0)
        {
            ((IFn) RT.var("clojure-hadoop.config", "print-usage").get()).invoke();
            return 1;
        }
        JobConf jobconf = new JobConf(((norvotec.job) self).getConf(), self.getClass());
        jobconf.setOutputKeyClass(Text.class);
        jobconf.setOutputValueClass(Text.class);
        // The mapper, reducer and output classes are set before the options are parsed, so "-map
        // identity", "-output-key" and the like can override them.
        jobconf.setMapperClass(self.getClass().asSubclass(Mapper.class));
        jobconf.setReducerClass(self.getClass().asSubclass(Reducer.class));
        ((IFn) RT.var("clojure-hadoop.config", "parse-command-line-args").get()).invoke(jobconf, args);
        try
        {
            // The option is stored as a string; getBoolean reads "true" or "false" in any case,
            // and anything else or an unset option gives false.
            if (jobconf.getBoolean("clojure-hadoop.job.replace", false))
            {
                Path output = FileOutputFormat.getOutputPath(jobconf);
                // Hadoop refuses to start a job whose output directory already exists, so this
                // recursive delete must come before runJob.
                output.getFileSystem(jobconf).delete(output, true);
            }
            JobClient.runJob(jobconf);
        }
        catch(IOException e)
        {
            throw Util.sneakyThrow(e);
        }
        return 0;
    }
}
