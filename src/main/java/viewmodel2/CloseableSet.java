package viewmodel2;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class CloseableSet {
    public final HashSet closeables = new HashSet();

    /**
     * Main thread only. The main thread is cached in x9.a_2.b on first use and then compared by
     * identity on every call.
     */
    public final void closeAll() {
        if (x9.a_2.b == null) {
            x9.a_2.b = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() == x9.a_2.b) {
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
