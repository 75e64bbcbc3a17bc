/*
 * A thread with two run behaviours chosen by its constructor. The Runnable form sets priority 9
 * and then runs the task. The String form loops as the AsyncTimeout watchdog. Each watchdog pass
 * takes the next timeout under AsyncTimeout.lock and calls timedOut on it after the lock is
 * released.
 */
package app.io.buffer;

import app.core2.CoreHelper;

import java.util.concurrent.locks.ReentrantLock;

public final class WatchdogThread extends Thread {
    /**
     * 1 for the Runnable constructor, 0 for the String one; no other value is ever set.
     */
    public final int mode;

    public WatchdogThread(Runnable runnable) {
        super(runnable);
        this.mode = 1;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                // Passed to android.os.Process.setThreadPriority for the current thread before the
                // task runs.
                android.os.Process.setThreadPriority(9);
                super.run();
                return;
            case 0:
                while (true) {
                    // An InterruptedException anywhere in a pass is swallowed and the loop starts
                    // over; the loop returns only through the head check below.
                    try {
                        ReentrantLock reentrantLock = AsyncTimeout.lock;
                        reentrantLock.lock();
                        AsyncTimeout lockLeaking;
                        try {
                            lockLeaking = CoreHelper.awaitTimeout();
                            // The queue head coming back means the watchdog has nothing left to do.
                            if (lockLeaking == AsyncTimeout.head) {
                                AsyncTimeout.head = null;
                                return;
                            }
                        } finally {
                            reentrantLock.unlock();
                        }
                        // Runs outside the lock, so timedOut never holds AsyncTimeout.lock; a null
                        // result is skipped.
                        if (lockLeaking != null) {
                            lockLeaking.timedOut();
                        }
                    } catch (InterruptedException e) {
                    }
                }
        }
    }

    public WatchdogThread(String str) {
        super(str);
        this.mode = 0;
    }
}
