package viewmodel2;

import android.os.Looper;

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
            // no entry can be handled here; any present one fails the cast
            if (it.hasNext()) {
                it.next().getClass();
                throw new ClassCastException();
            }
            return;
        }
        throw new IllegalStateException("Must be called on the Main thread.");
    }
}
