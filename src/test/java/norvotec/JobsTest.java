/*
 * Runs the job end to end in Hadoop's local runner and also checks option parsing directly. The
 * end-to-end tests use norvotec.wordcount's mapper, reducer and defjob job over
 * examples/input.txt. They write into a temporary folder that JUnit deletes after each test.
 */
package norvotec;

import static org.junit.Assert.*;

import clojure.lang.RT;
import clojure.lang.Var;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.GZIPInputStream;

import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.io.*;
import org.apache.hadoop.io.compress.LzoCodec;
import org.apache.hadoop.mapred.*;
import org.apache.hadoop.mapred.lib.*;
import org.apache.hadoop.util.ToolRunner;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class JobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static Object eval(String form)
    {
        return RT.var("clojure.core", "eval").invoke(RT.readString(form));
    }

    static int run(String... args) throws Exception
    {
        return ToolRunner.run(new job(), args);
    }

    // Runs the given options, then the README's input twice as -input; returns the output file.
    String wordCount(String... options) throws Exception
    {
        List<String> args = new ArrayList<>(List.of(options));
        // The same file is listed twice, so every count is double its count in one copy: "the" at
        // 6 means three occurrences in the file.
        args.addAll(List.of("-input", "examples/input.txt,examples/input.txt", "-output", tmp.getRoot() + "/out"));
        assertEquals(0, run(args.toArray(new String[0])));
        // With one reducer, which is the local default, all output lands in part-00000.
        return tmp.getRoot() + "/out/part-00000";
    }

    // Job 5: every option; those after -job override it.
    @Test
    public void configuresEveryOption()
    {
        // Requiring norvotec.config loads the conf handlers without starting a job, so the JobConf
        // can be checked exactly as parse-command-line-args leaves it.
        eval("(require 'norvotec.config)");
        JobConf c = new JobConf();
        RT.var("clojure-hadoop.config", "parse-command-line-args").invoke(c, RT.vector("-job", "norvotec.wordcount/job",
                "-reduce", "identity", "-input", "a,b", "-output", "out", "-replace", "true", "-input-format", "seq", "-output-format", "seq",
                "-map-reader", "x/r", "-map-output-key", "Text", "-map-output-value", "org.apache.hadoop.io.LongWritable",
                "-compress-output", "true", "-output-compressor", "lzo"));
        // -job sets :map, and "-reduce identity" after it overrides the job's reducer; "Text"
        // resolves through the namespace's imports, while LongWritable is given by its full name.
        assertEquals(List.of("norvotec.wordcount/mapper", 2, "out", "true", SequenceFileInputFormat.class,
                SequenceFileOutputFormat.class, "x/r", Text.class, LongWritable.class, true, LzoCodec.class),
                List.of(c.get("clojure-hadoop.job.map"), FileInputFormat.getInputPaths(c).length, FileOutputFormat.getOutputPath(c).getName(),
                c.get("clojure-hadoop.job.replace"), c.getInputFormat().getClass(), c.getOutputFormat().getClass(),
                c.get("clojure-hadoop.job.map-reader"), c.getMapOutputKeyClass(), c.getMapOutputValueClass(),
                FileOutputFormat.getCompressOutput(c), FileOutputFormat.getOutputCompressorClass(c, null)));
        RT.var("clojure-hadoop.config", "conf").invoke(c, RT.keyword(null, "map"), RT.keyword(null, "identity"));
        assertEquals(List.of(IdentityMapper.class, IdentityReducer.class), List.of(c.getMapperClass(), c.getReducerClass()));
    }

    // Job 3: usage and failures.
    @Test
    public void badArgumentsPrintUsageAndFail() throws Exception
    {
        StringWriter out = new StringWriter();
        // *out* is bound on this thread so the usage goes into out; the pop in finally restores it
        // even if an assertion fails.
        Var.pushThreadBindings(RT.map(RT.OUT, out));
        try
        {
            // The run with no arguments, the lone "-input" and the dashless "input" each print the
            // usage once, so splitting the output on "Usage:" yields four parts.
            assertEquals(1, run());
            assertThrows(IllegalArgumentException.class, () -> run("-input"));
            assertThrows(IllegalArgumentException.class, () -> run("input", "x"));
            assertEquals(4, out.toString().split("Usage:").length);
            assertEquals("No method in multimethod 'conf' for dispatch value: :bogus",
                    assertThrows(IllegalArgumentException.class, () -> run("-bogus", "x")).getMessage());
            assertEquals("No such var: norvotec.wordcount/nope",
                    assertThrows(IllegalArgumentException.class, () -> run("-job", "norvotec.wordcount/nope")).getMessage());
        }
        finally
        {
            Var.popThreadBindings();
        }
    }

    // Job 2: the README's word count.
    @Test
    public void countsWords() throws Exception
    {
        List<String> lines = Files.readAllLines(Path.of(wordCount("-map", "norvotec.wordcount/mapper", "-reduce", "norvotec.wordcount/reducer")));
        // Text keys sort by their bytes, quotes included, so the quoted brown comes first and the
        // quoted the lands on the ninth line.
        assertEquals(List.of("\"brown\"\t2", "\"the\"\t6"), List.of(lines.get(0), lines.get(8)));
    }

    // -replace over an existing output, written as an LZO-compressed SequenceFile and read back.
    @Test
    public void replacesAndWritesLzoSequenceFile() throws Exception
    {
        // Creating out beforehand means the job would fail on an existing output directory unless
        // -replace deletes it first.
        tmp.newFolder("out");
        String file = wordCount("-map", "norvotec.wordcount/mapper", "-reduce", "norvotec.wordcount/reducer", "-replace", "true",
                "-output-format", "seq", "-compress-output", "true", "-output-compressor", "lzo");
        JobConf c = new JobConf();
        SequenceFile.Reader reader = new SequenceFile.Reader(FileSystem.getLocal(c), new org.apache.hadoop.fs.Path(file), c);
        Text key = new Text(), value = new Text();
        assertTrue(reader.getCompressionCodec() instanceof LzoCodec && reader.next(key, value));
        assertEquals("\"brown\"\t2", key + "\t" + value);
    }

    // Job 4: a defjob job, with a var's and a class's full name, run with -job and later options.
    @Test
    public void runsDefjobJob() throws Exception
    {
        // With gzip compression the text output file gets a .gz suffix, which this path adds.
        String gz = new String(new GZIPInputStream(new FileInputStream(wordCount("-job", "norvotec.wordcount/job",
                "-compress-output", "true", "-output-compressor", "gzip") + ".gz")).readAllBytes());
        assertTrue(gz, gz.startsWith("\"brown\"\t2\n") && gz.contains("\n\"the\"\t6\n"));
        // The expected map shows defjob's expansion: the symbols became full names, including
        // TextInputFormat's class name, while the string "text" stayed as written.
        assertEquals(RT.readString("{:map \"norvotec.wordcount/mapper\" :reduce \"norvotec.wordcount/reducer\" :output-format \"text\""
                + " :input-format \"org.apache.hadoop.mapred.TextInputFormat\"}"), RT.var("norvotec.wordcount", "job").invoke());
    }
}
