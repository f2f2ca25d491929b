/*
 * Loads the Clojure namespace clojure-hadoop.defjob when this class is initialized. It enters that
 * namespace, refers clojure.core and requires clojure-hadoop.job under the alias job. It then
 * binds a private helper full-name and the defjob var, which is flagged as a macro. Static fields
 * are set in source order before the final static block calls load.
 */
package norvotec;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

public class defjob__init {
    public static final Var nsVar
            = (Var)(RT.var("clojure.core", "ns"));
    public static final Var inNsVar
            = (Var)(RT.var("clojure.core", "in-ns"));
    public static final AFn defjobNsSym
            = (AFn)(Symbol.create(null, "clojure-hadoop.defjob"));
    public static final Var referVar
            = (Var)(RT.var("clojure.core", "refer"));
    public static final AFn clojureCoreSym
            = (AFn)(Symbol.create(null, "clojure.core"));
    public static final Var requireVar
            = (Var)(RT.var("clojure.core", "require"));
    public static final AFn jobAliasVec
            = (AFn)((RT.vector(new Object[]{Symbol.create(null, "clojure-hadoop.job"), Keyword.intern(Symbol.create(null, "as")), Symbol.create(null, "job")})));
    public static final Var defnPrivateVar
            = (Var)(RT.var("clojure.core", "defn-"));
    public static final Var defnVar
            = (Var)(RT.var("clojure.core", "defn"));
    /**
     * RT.var creates the var if it is absent, so this field is valid before load binds the var's
     * root.
     */
    public static final Var fullNameVar
            = (Var)(RT.var("clojure-hadoop.defjob", "full-name"));
    public static final Object fileKey
            = Keyword.intern(Symbol.create(null, "file"));
    public static final Object lineKey
            = Keyword.intern(Symbol.create(null, "line"));
    public static final Object fullNameLine
            = 4;
    public static final Object arglistsKey
            = Keyword.intern(Symbol.create(null, "arglists"));
    /**
     * The :arglists value for full-name holds the single arity [s].
     */
    public static final Object fullNameArglists
            = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.create(null, "s")})}));
    public static final Object docKey
            = Keyword.intern(Symbol.create(null, "doc"));
    public static final Object privateKey
            = Keyword.intern(Symbol.create(null, "private"));
    public static final Var fnVar
            = (Var)(RT.var("clojure.core", "fn"));
    public static final Var defmacroVar
            = (Var)(RT.var("clojure.core", "defmacro"));
    public static final Var defjobVar
            = (Var)(RT.var("clojure-hadoop.defjob", "defjob"));
    public static final Object defjobLine
            = 15;
    /**
     * The arglist [sym & options] takes a symbol followed by any number of option forms collected
     * into options.
     */
    public static final Object defjobArglists
            = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.create(null, "sym"), Symbol.create(null, "&"), Symbol.create(null, "options")})}));

    // Loads the namespace as soon as the class is initialized
    static
    {
        // pushNS binds *ns* thread-locally so that in-ns in load can change it, and the finally
        // block restores the caller's namespace whether or not load throws.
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

    /**
     * in-ns must run first so that the refer, the require and both var definitions land in
     * clojure-hadoop.defjob.
     */
    public static void load()
    {
        // Namespace setup: in-ns, refer and require
        ((IFn) inNsVar.get()).invoke(defjobNsSym);
        ((IFn) referVar.get()).invoke(clojureCoreSym);
        ((IFn) requireVar.get()).invoke(jobAliasVec);
        // full-name is private, and its docstring says that it resolves s in the current namespace
        // to a fully qualified class or var name.
        fullNameVar.bindRoot(new defjob$full_name__179());
        fullNameVar.setMeta(RT.map(new Object[]{fileKey, "norvotec/defjob.clj", lineKey, fullNameLine, arglistsKey, fullNameArglists, docKey, "Returns the fully-qualified name for a symbol s, either a class or\n  a var, resolved in the current namespace.", privateKey, Boolean.TRUE}));
        defjobVar.bindRoot(new defjob$defjob__183());
        defjobVar.setMeta(RT.map(new Object[]{fileKey, "norvotec/defjob.clj", lineKey, defjobLine, arglistsKey, defjobArglists, docKey, "Defines a job function. Options are the same those in\n  clojure-hadoop.config.\n\n  A job function may be given as the -job argument to\n  norvotec.job to run a job."}));
        // setMacro marks the var as a macro, so the compiler expands (defjob ...) forms and calls
        // the function with the form and environment ahead of sym and options.
        defjobVar.setMacro();
    }

}
