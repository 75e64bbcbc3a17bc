/*
 * Byte source: reads into a Buffer and exposes its Timeout.
 */
package app.io.buffer;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
