/*
 * Wraps a RandomAccessFile with a closed flag and a count of sources opened from it, both guarded
 * by a ReentrantLock. openSource counts each FileCache it creates, and size reads the file length.
 * close marks the handle closed but closes the file only while that count is zero. File I/O itself
 * runs under synchronized(this), a separate monitor from the lock.
 */
package app.io.buffer;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class FileHandle implements Closeable {
    public boolean closed;
    public final RandomAccessFile file;
    public int openCount;
    public final ReentrantLock lock = new ReentrantLock();

    public FileHandle(RandomAccessFile file) {
        this.file = file;
    }

    public final long size() throws IOException {
        long length;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Fails with IllegalStateException once closed; the length is read only after the lock
            // has been released.
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        synchronized (this) {
            length = this.file.length();
        }
        return length;
    }

    public final FileCache openSource(long position) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (!this.closed) {
                // Counted before the source is built; a nonzero count makes close leave the file
                // open.
                this.openCount++;
                return new FileCache(this, position);
            }
            throw new IllegalStateException("closed");
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final void close() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // A second close returns here, so calling close more than once does nothing further.
            if (this.closed) {
                return;
            }
            this.closed = true;
            // Example: with one source open, closed becomes true and the method returns without
            // closing the file.
            if (this.openCount != 0) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        synchronized (this) {
            this.file.close();
        }
    }
}
