/*
 * Exposes a protobuf message as an InputStream that serializes on first read. Until then only the
 * message is held. A read then either writes the message straight into the caller's buffer or
 * converts it to a ByteArrayInputStream, which later reads drain. At most one of message and
 * byteStream is non-null at any time, and once both are null every read returns -1.
 */
package app.protobuf;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.w_2;
import com.google.protobuf.y_2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.logging.Logger;

import app.rpc.SizedStream;

public final class ProtoInputStream extends InputStream implements SizedStream {

    public MessageLite message;
    public final Parser parser;
    public ByteArrayInputStream byteStream;

    public ProtoInputStream(MessageLite message, Parser parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public int available() {
        // Before any read this reports the full serialized size, and afterwards whatever the byte
        // stream still holds.
        if (message != null) {
            return message.getSerializedSize();
        } else if (byteStream != null) {
            return byteStream.available();
        } else {
            return 0;
        }
    }

    @Override
    public int read() {
        if (message != null) {
            byteStream = new ByteArrayInputStream(message.toByteArray());
            message = null;
        }
        if (byteStream != null) {
            return byteStream.read();
        }
        return -1;
    }

    @Override
    public int read(byte[] b, int off, int len) {
        if (message != null) {
            int size = message.getSerializedSize();
            // An empty message ends the stream at once instead of creating a zero-length buffer.
            if (size == 0) {
                message = null;
                byteStream = null;
                return -1;
            } else {
                // If the caller's buffer fits the whole message, for example size 40 with len 64,
                // the message is serialized directly into b at off and 40 is returned. A smaller
                // len falls back to a byte array that is read in pieces.
                if (len >= size) {
                    Logger logger = y_2.d;
                    w_2 stream = new w_2(b, off, size);
                    message.writeTo(stream);
                    if (stream.V0() != 0) {
                        throw new IllegalStateException("Did not write as much data as expected.");
                    }
                    message = null;
                    byteStream = null;
                    return size;
                } else {
                    byteStream = new ByteArrayInputStream(message.toByteArray());
                    message = null;
                }
            }
        }
        if (byteStream != null) {
            return byteStream.read(b, off, len);
        }
        return -1;
    }
}
