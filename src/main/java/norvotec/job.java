/*
 * Serves as Hadoop's entry point and task class, forwarding each call to the Clojure function of
 * the same name in clojure-hadoop.job. Hadoop makes an instance per task, calls configure with the
 * task's JobConf, then calls map or reduce once per record. The state atom carries what configure
 * loads over to those calls.
 */
package norvotec;

import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.io.IOException;
import java.util.Iterator;

import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.Mapper;
import org.apache.hadoop.mapred.OutputCollector;
import org.apache.hadoop.mapred.Reducer;
import org.apache.hadoop.mapred.Reporter;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;

/**
 * The class that users and Hadoop run: the Tool, the Mapper and the Reducer, in the manner of a
 * gen-class stub of clojure-hadoop.job. Each method calls the Var of its name with a '-' prefix in
 * that namespace, with this instance first.
 */
public class job extends Configured implements Tool, Mapper, Reducer {
    private static final Var mapVar
            = RT.var("clojure-hadoop.job", "-map");
    private static final Var reduceVar
            = RT.var("clojure-hadoop.job", "-reduce");

    /**
     * Requiring the namespace when the class loads binds the -run, -configure, -map and -reduce
     * Vars before any method can call them.
     */
    static
    {
        ((IFn) RT.var("clojure.core", "require").get()).invoke(Symbol.create(null, "clojure-hadoop.job"));
    }

    /** The instance's state, as gen-class's :state: an atom that -configure fills. */
    public final Object state = new Atom(PersistentArrayMap.EMPTY);

    public static void main(String[] args) throws Exception
    {
        // ToolRunner moves Hadoop's generic options, such as -D settings, into getConf and passes
        // the rest to run; its result becomes the process exit status.
        System.exit(ToolRunner.run(new job(), args));
    }

    public int run(String[] args)
    {
        return ((Number) ((IFn) RT.var("clojure-hadoop.job", "-run").get()).invoke(this, args)).intValue();
    }

    public void configure(JobConf jobconf)
    {
        ((IFn) RT.var("clojure-hadoop.job", "-configure").get()).invoke(this, jobconf);
    }

    public void map(Object wkey, Object wvalue, OutputCollector output, Reporter reporter) throws IOException
    {
        ((IFn) mapVar.get()).invoke(this, wkey, wvalue, output, reporter);
    }

    public void reduce(Object wkey, Iterator wvalues, OutputCollector output, Reporter reporter) throws IOException
    {
        ((IFn) reduceVar.get()).invoke(this, wkey, wvalues, output, reporter);
    }

    public void close()
    {
    }
}
