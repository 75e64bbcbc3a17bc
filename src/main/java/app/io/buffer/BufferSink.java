/*
 * Declares a byte sink that exposes its Buffer and is also a WritableByteChannel. Each write
 * method returns the sink, so calls can be chained. flush is redeclared without a checked
 * exception, so callers through this type need not catch IOException.
 */
package app.io.buffer;

import java.nio.channels.WritableByteChannel;

import okio.ByteString;

public interface BufferSink extends Sink, WritableByteChannel {
    Buffer buffer();

    @Override
    void flush();

    long writeAll(Source source);

    BufferSink write(byte[] source);

    BufferSink write(byte[] source, int offset, int byteCount);

    BufferSink writeByte(int b);

    BufferSink writeByteString(ByteString byteString);

    BufferSink writeDecimalLong(long value);

    BufferSink writeFormatted(int beginIndex, int endIndex, String string);

    BufferSink writeUtf8(String string);
}
