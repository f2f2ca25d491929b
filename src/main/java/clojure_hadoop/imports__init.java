/*
 * Defines, when the class is first initialized, a namespace of four functions that take no
 * arguments. Each one imports the listed classes of one Hadoop package into whatever namespace is
 * current when it is called. The static block runs load() inside a fresh thread binding of *ns*,
 * and load() first switches into clojure-hadoop.imports so that the four Vars are bound there.
 */
package clojure_hadoop;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Loading this class defines the clojure-hadoop.imports namespace: functions of no arguments, each
 * importing into the current namespace the Hadoop classes of one package that the options and the
 * job use.
 */
public class imports__init {
    // Loads the namespace as soon as the class is initialized
    static
    {
        // pushNS gives *ns* a thread binding, so the in-ns call in load() changes only that
        // binding; popping it in finally hands the loading code back its own namespace even when
        // load() throws.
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
        ((IFn) RT.var("clojure.core", "in-ns").get()).invoke(Symbol.create(null, "clojure-hadoop.imports"));
        ((IFn) RT.var("clojure.core", "refer").get()).invoke(Symbol.create(null, "clojure.core"));
        RT.var("clojure-hadoop.imports", "import-io").bindRoot(new imports$fn__4("org.apache.hadoop.io",
                "Text", "LongWritable", "IntWritable", "DoubleWritable", "BytesWritable", "NullWritable"));
        RT.var("clojure-hadoop.imports", "import-fs").bindRoot(new imports$fn__4("org.apache.hadoop.fs",
                "Path"));
        RT.var("clojure-hadoop.imports", "import-mapred").bindRoot(new imports$fn__4("org.apache.hadoop.mapred",
                "JobConf", "FileInputFormat", "FileOutputFormat", "TextInputFormat", "TextOutputFormat",
                "SequenceFileInputFormat", "SequenceFileOutputFormat"));
        RT.var("clojure-hadoop.imports", "import-mapred-lib").bindRoot(new imports$fn__4("org.apache.hadoop.mapred.lib",
                "IdentityMapper", "IdentityReducer"));
    }

}

/** The function of each import Var: imports its package's classes into the current namespace. */
final class imports$fn__4 extends AFunction {
    final String pkg;
    final String[] names;

    imports$fn__4(String pkg, String... names)
    {
        this.pkg = pkg;
        this.names = names;
    }

    public Object invoke()
    {
        // Each full name is the package, a dot and the short name, so "org.apache.hadoop.fs" and
        // "Path" give org.apache.hadoop.fs.Path; a class that cannot be found stops the loop with
        // an exception, and the names before it stay imported.
        for (String name : names)
        {
            ((Namespace) RT.CURRENT_NS.deref()).importClass(RT.classForName(pkg + "." + name));
        }
        return null;
    }
}
