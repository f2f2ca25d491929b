/*
 * STAND-IN. Hadoop's own LzoCodec, which clojure-hadoop.config imports, left Hadoop after 0.19, and
 * the one served jar that still holds it needs a native LZO library that these machines lack. This
 * class gives that name to aircompressor's pure-Java LZO codec, which implements Hadoop's
 * CompressionCodec, so that "-output-compressor lzo" writes LZO output and reads it back.
 */
package org.apache.hadoop.io.compress;

public class LzoCodec extends io.airlift.compress.lzo.LzoCodec {
}
