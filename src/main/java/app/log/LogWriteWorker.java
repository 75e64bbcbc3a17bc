/*
 * Runs one of two loops on its own thread, picked by state. One drains a
 * SavedCreditCardsViewModel's queue while its running flag is set. The other calls a
 * BufferDecoder's decode repeatedly. The target holds the shared state, and run casts it back by
 * state.
 */
package app.log;

import android.util.Log;

import media.BufferDecoder;

public final class LogWriteWorker extends Thread {
    // 0 runs the log writing loop, 1 runs the decoder loop
    public final int state;
    /**
     * Holds a SavedCreditCardsViewModel or a BufferDecoder, and must match state as the
     * constructors pair them.
     */
    public final Object target;

    public LogWriteWorker(SavedCreditCardsViewModel lwm) {
        super();
        this.state = 0;
        this.target = lwm;
    }

    public LogWriteWorker(BufferDecoder selfThread) {
        super("ExoPlayer:SimpleDecoder");
        this.state = 1;
        this.target = selfThread;
    }

    @Override
    public final void run() {
        switch (this.state) {
            case 0:
                final SavedCreditCardsViewModel manager = (SavedCreditCardsViewModel) this.target;
                // Calls g while holding the class-wide lock, with the level, package name, process
                // id and head read inside it.
                synchronized (SavedCreditCardsViewModel.lock) {
                    com.huawei.location.lite.common.log.logwrite.a_2 logWriteTool = ((SavedCreditCardsViewModel) this.target).logWriteTool;
                    int logLevel = manager.logLevel;
                    String logHead = manager.logHead;
                    logWriteTool.g(logLevel, manager.packageName, manager.processId, logHead);
                }
                // An InterruptedException, any other Exception or an Error each logs a line and
                // breaks out, so one failure ends the worker.
                while (manager.running) {
                    try {
                        SavedCreditCardsViewModel.processQueue((SavedCreditCardsViewModel) this.target, manager);
                    } catch (InterruptedException e) {
                        Log.i("LogWriteManager", "PrintWoker InterruptedException");
                        break;
                    } catch (Exception e) {
                        Log.i("LogWriteManager", "PrintWoker IllegalMonitorStateException");
                        break;
                    } catch (Error error) {
                        Log.i("LogWriteManager", "PrintWoker Error");
                        break;
                    }
                }
                Log.i("LogWriteManager", "PrintWoker end.");
                // Calls l and k only when logWriteTool is non-null, then clears running in every
                // case.
                com.huawei.location.lite.common.log.logwrite.a_2 logPrint = ((SavedCreditCardsViewModel) this.target).logWriteTool;
                if (logPrint != null) {
                    logPrint.l(new LogRecord("I", "LogWriteManager", "PrintWoker end."));
                    ((SavedCreditCardsViewModel) this.target).logWriteTool.k();
                }
                ((SavedCreditCardsViewModel) this.target).running = false;
                return;

            // Every state other than 0 lands here.
            default:

                BufferDecoder selfThread = (BufferDecoder) this.target;
                try {
                    // Loops until decode returns false. An interrupt is rethrown unchecked, with
                    // the original as its cause.
                    while (selfThread.decode()) { }
                    return;

                } catch (InterruptedException e) {

                    IllegalStateException stateException = new IllegalStateException(e);
                    throw stateException;

                }

        }
    }
}
