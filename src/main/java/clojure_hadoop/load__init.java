/*
 * Defines clojure-hadoop.load, whose load-name turns the names that a JobConf or a job map holds
 * as strings into the functions they name; clojure-hadoop.job and the :job option call it.
 */
package clojure_hadoop;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Loading this class defines the clojure-hadoop.load namespace with load-name, which turns a
 * "namespace/name" string into the value of that Var.
 */
public class load__init {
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
        ((IFn) RT.var("clojure.core", "in-ns").get()).invoke(Symbol.create(null, "clojure-hadoop.load"));
        ((IFn) RT.var("clojure.core", "refer").get()).invoke(Symbol.create(null, "clojure.core"));
        RT.var("clojure-hadoop.load", "load-name").bindRoot(new load$load_name__7());
    }

}

/**
 * load-name: requires the namespace of s, "namespace/name", and returns the value of the named Var.
 * A name that no Var holds fails, so that no job runs without its function.
 */
final class load$load_name__7 extends AFunction {
    public Object invoke(Object s)
    {
        Symbol sym = Symbol.intern(s.toString());
        // "norvotec.wordcount/mapper" gives the namespace norvotec.wordcount, which require loads
        // if it is not loaded yet, and then the Var mapper in it; a name without a namespace skips
        // the require.
        if (sym.getNamespace() != null)
        {
            ((IFn) RT.var("clojure.core", "require").get()).invoke(Symbol.intern(sym.getNamespace()));
        }
        Var var = Var.find(sym);
        if (var == null)
        {
            throw new IllegalArgumentException("No such var: " + sym);
        }
        // The value is read when load-name is called, so for a defn it is the function itself.
        return var.deref();
    }
}
