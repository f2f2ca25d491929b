/*
 * Loads the Clojure namespace clojure-hadoop.config when this class is initialized. It enters the
 * namespace, refers clojure.core, requires two helper namespaces under aliases, imports Hadoop
 * compression codec classes and calls four import helpers. It then binds as-str, the conf
 * multimethod with eighteen keyword methods, parse-command-line-args and print-usage. The static
 * fields hold the symbols, keywords, vars and metadata values that load uses. They are initialized
 * in source order ahead of the final static block, so every one is set before load runs.
 */
package norvotec;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

public class config__init {
    /**
     * Each var field is resolved once here; RT.var finds or creates the namespace and var, so a
     * field can be set before the namespace it names has been loaded.
     */
    public static final Var nsVar
            = (Var)(RT.var("clojure.core", "ns"));
    public static final Var inNsVar
            = (Var)(RT.var("clojure.core", "in-ns"));
    public static final AFn configNsSym
            = (AFn)(Symbol.create(null, "clojure-hadoop.config"));
    public static final Var referVar
            = (Var)(RT.var("clojure.core", "refer"));
    public static final AFn clojureCoreSym
            = (AFn)(Symbol.create(null, "clojure.core"));
    public static final Var requireVar
            = (Var)(RT.var("clojure.core", "require"));
    /**
     * The require spec [clojure-hadoop.imports :as imp] is passed whole to require, which loads
     * that namespace and adds the alias to the current one.
     */
    public static final AFn importsAliasVec
            = (AFn)((RT.vector(new Object[]{Symbol.create(null, "clojure-hadoop.imports"), Keyword.intern(Symbol.create(null, "as")), Symbol.create(null, "imp")})));
    public static final AFn loadAliasVec
            = (AFn)((RT.vector(new Object[]{Symbol.create(null, "clojure-hadoop.load"), Keyword.intern(Symbol.create(null, "as")), Symbol.create(null, "load")})));
    public static final Var importVar
            = (Var)(RT.var("clojure.core", "import"));
    public static final Object importList
            = ((IObj) PersistentList.create(Arrays.asList(new Object[]{Symbol.create(null, "org.apache.hadoop.io.compress"), Symbol.create(null, "DefaultCodec"), Symbol.create(null, "GzipCodec"), Symbol.create(null, "LzoCodec")}))).withMeta((IPersistentMap) RT.map(new Object[]{Keyword.intern(Symbol.create(null, "line")), 4}));
    /**
     * These helper vars exist from class initialization, but get() on them yields a callable
     * function only after the require in load has loaded their namespace.
     */
    public static final Var importIoVar
            = (Var)(RT.var("clojure-hadoop.imports", "import-io"));
    public static final Var importFsVar
            = (Var)(RT.var("clojure-hadoop.imports", "import-fs"));
    public static final Var importMapredVar
            = (Var)(RT.var("clojure-hadoop.imports", "import-mapred"));
    public static final Var importMapredLibVar
            = (Var)(RT.var("clojure-hadoop.imports", "import-mapred-lib"));
    public static final Var defnPrivateVar
            = (Var)(RT.var("clojure.core", "defn-"));
    public static final Var defnVar
            = (Var)(RT.var("clojure.core", "defn"));
    public static final Var asStrVar
            = (Var)(RT.var("clojure-hadoop.config", "as-str"));
    /**
     * The :file, :line, :arglists, :private and :tag keywords are the keys of the metadata maps
     * that load attaches to each var.
     */
    public static final Object fileKey
            = Keyword.intern(Symbol.create(null, "file"));
    public static final Object lineKey
            = Keyword.intern(Symbol.create(null, "line"));
    /**
     * This is the :line value recorded in as-str's metadata, a position in norvotec/config.clj.
     */
    public static final Object asStrLine
            = 27;
    public static final Object arglistsKey
            = Keyword.intern(Symbol.create(null, "arglists"));
    /**
     * :arglists holds one vector per arity; here the single arity is [s].
     */
    public static final Object asStrArglists
            = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.create(null, "s")})}));
    public static final Object privateKey
            = Keyword.intern(Symbol.create(null, "private"));
    public static final Object tagKey
            = Keyword.intern(Symbol.create(null, "tag"));
    /**
     * This field is assigned in the static block below, which runs after the fields above it and
     * before the namespace-loading block at the end of the class.
     */
    public static final Object stringClass;

    static
    {
        try
        {
            stringClass = Class.forName("java.lang.String");
        }
        catch(Throwable e)
        {
            // Class.forName declares a checked exception; sneakyThrow rethrows it unchanged
            // without a throws clause, and the JVM reports an exception escaping a static
            // initializer as ExceptionInInitializerError.
            throw Util.sneakyThrow(e);
        }
    }

    public static final Var fnVar
            = (Var)(RT.var("clojure.core", "fn"));
    public static final Var defmultiVar
            = (Var)(RT.var("clojure.core", "defmulti"));
    public static final Var confVar
            = (Var)(RT.var("clojure-hadoop.config", "conf"));
    public static final Object confLine
            = 33;
    public static final Object multiFnClass;

    static
    {
        try
        {
            multiFnClass = Class.forName("clojure.lang.MultiFn");
        }
        catch(Throwable e)
        {
            throw Util.sneakyThrow(e);
        }
    }

    /**
     * :default becomes conf's default dispatch value, so a call whose dispatch result matches none
     * of the registered keywords uses a method stored under :default, if one exists.
     */
    public static final Object defaultKey
            = Keyword.intern(Symbol.create(null, "default"));
    public static final Var globalHierarchyVar
            = (Var)(RT.var("clojure.core", "global-hierarchy"));
    public static final Var defmethodVar
            = (Var)(RT.var("clojure.core", "defmethod"));
    public static final Object jobKey
            = Keyword.intern(Symbol.create(null, "job"));
    public static final Object inputKey
            = Keyword.intern(Symbol.create(null, "input"));
    public static final Object outputKey
            = Keyword.intern(Symbol.create(null, "output"));
    public static final Object replaceKey
            = Keyword.intern(Symbol.create(null, "replace"));
    public static final Object mapKey
            = Keyword.intern(Symbol.create(null, "map"));
    public static final Object reduceKey
            = Keyword.intern(Symbol.create(null, "reduce"));
    public static final Object mapReaderKey
            = Keyword.intern(Symbol.create(null, "map-reader"));
    public static final Object mapWriterKey
            = Keyword.intern(Symbol.create(null, "map-writer"));
    public static final Object mapOutputKeyKey
            = Keyword.intern(Symbol.create(null, "map-output-key"));
    public static final Object mapOutputValueKey
            = Keyword.intern(Symbol.create(null, "map-output-value"));
    public static final Object outputKeyKey
            = Keyword.intern(Symbol.create(null, "output-key"));
    public static final Object outputValueKey
            = Keyword.intern(Symbol.create(null, "output-value"));
    public static final Object reduceReaderKey
            = Keyword.intern(Symbol.create(null, "reduce-reader"));
    public static final Object reduceWriterKey
            = Keyword.intern(Symbol.create(null, "reduce-writer"));
    public static final Object inputFormatKey
            = Keyword.intern(Symbol.create(null, "input-format"));
    public static final Object outputFormatKey
            = Keyword.intern(Symbol.create(null, "output-format"));
    public static final Object compressOutputKey
            = Keyword.intern(Symbol.create(null, "compress-output"));
    public static final Object outputCompressorKey
            = Keyword.intern(Symbol.create(null, "output-compressor"));
    public static final Var parseCommandLineArgsVar
            = (Var)(RT.var("clojure-hadoop.config", "parse-command-line-args"));
    public static final Object parseCommandLineArgsLine
            = 182;
    /**
     * The single arity [jobconf args] carries a :tag of the symbol JobConf on jobconf as a type
     * hint.
     */
    public static final Object parseCommandLineArgsArglists
            = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{((IObj) Symbol.create(null, "jobconf")).withMeta((IPersistentMap) RT.map(new Object[]{Keyword.intern(Symbol.create(null, "tag")), Symbol.create(null, "JobConf")})), Symbol.create(null, "args")})}));
    public static final Var printUsageVar
            = (Var)(RT.var("clojure-hadoop.config", "print-usage"));
    public static final Object printUsageLine
            = 190;
    /**
     * The one empty vector records that print-usage takes no arguments.
     */
    public static final Object printUsageArglists
            = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{})}));

    // Loads the namespace as soon as the class is initialized
    static
    {
        // pushNS gives *ns* a thread-local binding so that in-ns inside load can set it;
        // popThreadBindings in finally restores the caller's namespace even if load throws.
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
     * Order matters here: in-ns must come first so that refer, require, import and every var
     * definition act on clojure-hadoop.config, and the require must precede the helper calls that
     * use its namespace.
     */
    public static void load()
    {
        // Namespace setup: in-ns, refer, require and imports
        ((IFn) inNsVar.get()).invoke(configNsSym);
        ((IFn) referVar.get()).invoke(clojureCoreSym);
        ((IFn) requireVar.get()).invoke(importsAliasVec, loadAliasVec);
        // import is a macro, so it is built as the form (clojure.core/import
        // (org.apache.hadoop.io.compress ...)) and evaluated instead of being invoked like the
        // functions above, which adds the three classes to the current namespace.
        clojure.lang.Compiler.eval(RT.list(importVar.toSymbol(), importList));
        ((IFn) importIoVar.get()).invoke();
        ((IFn) importFsVar.get()).invoke();
        ((IFn) importMapredVar.get()).invoke();
        ((IFn) importMapredLibVar.get()).invoke();
        // as-str gets its function as the var root, and its metadata marks it private, records [s]
        // as its arglist and tags it with the String class as a return type hint.
        asStrVar.bindRoot(new config$as_str__68());
        asStrVar.setMeta(RT.map(new Object[]{fileKey, "norvotec/config.clj", lineKey, asStrLine, arglistsKey, asStrArglists, privateKey, Boolean.TRUE, tagKey, stringClass}));
        // conf becomes a multimethod named "conf": each call runs the dispatch function and uses
        // the global hierarchy to pick one of the methods added below.
        confVar.bindRoot(new MultiFn("conf", new config$fn__71(), defaultKey, globalHierarchyVar));
        // The addMethod calls below fetch the MultiFn just bound through confVar.get(), so the
        // binding must come first; adding a second method under an existing keyword replaces the
        // earlier one.
        confVar.setMeta(RT.map(new Object[]{fileKey, "norvotec/config.clj", lineKey, confLine, tagKey, multiFnClass}));
        // One conf method per option keyword
        ((MultiFn) confVar.get()).addMethod(jobKey, new config$fn__74());
        ((MultiFn) confVar.get()).addMethod(inputKey, new config$fn__79());
        ((MultiFn) confVar.get()).addMethod(outputKey, new config$fn__82());
        ((MultiFn) confVar.get()).addMethod(replaceKey, new config$fn__85());
        ((MultiFn) confVar.get()).addMethod(mapKey, new config$fn__88());
        ((MultiFn) confVar.get()).addMethod(reduceKey, new config$fn__91());
        ((MultiFn) confVar.get()).addMethod(mapReaderKey, new config$fn__94());
        ((MultiFn) confVar.get()).addMethod(mapWriterKey, new config$fn__97());
        ((MultiFn) confVar.get()).addMethod(mapOutputKeyKey, new config$fn__100());
        ((MultiFn) confVar.get()).addMethod(mapOutputValueKey, new config$fn__103());
        ((MultiFn) confVar.get()).addMethod(outputKeyKey, new config$fn__106());
        ((MultiFn) confVar.get()).addMethod(outputValueKey, new config$fn__109());
        ((MultiFn) confVar.get()).addMethod(reduceReaderKey, new config$fn__112());
        ((MultiFn) confVar.get()).addMethod(reduceWriterKey, new config$fn__115());
        ((MultiFn) confVar.get()).addMethod(inputFormatKey, new config$fn__118());
        ((MultiFn) confVar.get()).addMethod(outputFormatKey, new config$fn__121());
        ((MultiFn) confVar.get()).addMethod(compressOutputKey, new config$fn__124());
        ((MultiFn) confVar.get()).addMethod(outputCompressorKey, new config$fn__127());
        // parse-command-line-args is bound with :arglists [jobconf args] and, unlike as-str,
        // carries no :private flag.
        parseCommandLineArgsVar.bindRoot(new config$parse_command_line_args__130());
        parseCommandLineArgsVar.setMeta(RT.map(new Object[]{fileKey, "norvotec/config.clj", lineKey, parseCommandLineArgsLine, arglistsKey, parseCommandLineArgsArglists}));
        // print-usage is bound last, with metadata pointing at its position in
        // norvotec/config.clj.
        printUsageVar.bindRoot(new config$print_usage__135());
        printUsageVar.setMeta(RT.map(new Object[]{fileKey, "norvotec/config.clj", lineKey, printUsageLine, arglistsKey, printUsageArglists}));
    }

}
