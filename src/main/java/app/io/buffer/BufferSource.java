/*
 * Declares a byte source over a Buffer that is also a ReadableByteChannel. It offers searching,
 * peeking, bulk reads, skipping and selection against a ByteStringList. Of its methods, only
 * require declares a checked exception, EOFException.
 */
package app.io.buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

public interface BufferSource extends Source, ReadableByteChannel {
    Buffer buffer();

    long indexOf(ByteString byteString);

    long indexOfBytes(ByteString byteString);

    InputStream inputStream();

    PeekSource peek();

    boolean rangeEquals(long offset, ByteString byteString);

    long readAllTo(BufferSink bufferSink);

    byte[] readByteArray();

    ByteString readByteString();

    String readString(Charset charset);

    boolean request(long byteCount);

    void require(long byteCount) throws EOFException;

    int select(ByteStringList byteStringList);

    void skip(long byteCount);
}
