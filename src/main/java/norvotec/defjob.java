/*
 * Provides defjob, a macro for writing a job's option map in code. At expansion time it resolves
 * each symbol among the option values to a full name, so the function it defines returns a map of
 * strings that conf and load-name can use from any namespace.
 */
package norvotec;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;

// The function classes of the clojure-hadoop.defjob namespace, which defjob__init binds to its Vars.

/** full-name: the fully-qualified name of the class or var that s resolves to in *ns*. */
final class defjob$full_name__179 extends AFunction {
    public static final Var resolveVar
            = RT.var("clojure.core", "resolve");

    public static Object invokeStatic(Object s)
    {
        Object resolved = ((IFn) resolveVar.get()).invoke(s);
        if (resolved instanceof Class)
        {
            return ((Class) resolved).getName();
        }
        if (resolved instanceof Var)
        {
            // A Var gives "namespace/name", so mapper in norvotec.wordcount gives
            // "norvotec.wordcount/mapper"; a class gives its full name.
            return ((Var) resolved).ns.name + "/" + ((Var) resolved).sym;
        }
        throw new IllegalArgumentException("Unable to resolve symbol: " + s);
    }

    public Object invoke(Object s)
    {
        return invokeStatic(s);
    }
}

/**
 * The defjob macro: (defjob sym & options) expands to (defn sym [] {options}), with each symbol
 * among the values turned into its full name.
 */
final class defjob$defjob__183 extends RestFn {
    public static final Symbol defnSym
            = Symbol.create("clojure.core", "defn");

    public int getRequiredArity()
    {
        // A macro's function receives &form and &env before its own arguments, so form, env and
        // sym make three required arguments, and the remaining forms arrive as options.
        return 3;
    }

    protected Object doInvoke(Object form, Object env, Object sym, Object options)
    {
        IPersistentMap map = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(options); s != null; s = s.next().next())
        {
            Object value = s.next().first();
            // Values that are not symbols, such as "text" or a keyword, are kept as they are, and
            // keys are always kept as written.
            map = map.assoc(s.first(), (value instanceof Symbol) ? defjob$full_name__179.invokeStatic(value) : value);
        }
        return RT.list(defnSym, sym, PersistentVector.EMPTY, map);
    }
}
