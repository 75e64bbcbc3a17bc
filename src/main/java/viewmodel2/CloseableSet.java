/*
 * Gathers Closeable objects in a HashSet so they can be shut down as a group. closeAll compares
 * the caller's thread with the main Looper's thread.
 */
package viewmodel2;

import android.os.Looper;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;

public final class CloseableSet {
    public final HashSet closeables = new HashSet();

    /**
     * Main thread only.
     */
    public final void closeAll() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            Iterator it = this.closeables.iterator();
            // every entry is closed, then the set is emptied
            while (it.hasNext()) {
                try {
                    ((Closeable) it.next()).close();
                } catch (IOException e) {
                    // An IOException from any entry is rethrown unchecked at once, so entries
                    // later in iteration order stay open and the set is not cleared.
                    throw new RuntimeException(e);
                }
            }
            this.closeables.clear();
            return;
        }
        throw new IllegalStateException("Must be called on the Main thread.");
    }
}
