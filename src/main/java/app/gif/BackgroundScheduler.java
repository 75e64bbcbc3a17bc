/*
 * ScheduledThreadPoolExecutor whose constructor forwards the core pool size and the handler for
 * rejected tasks; it adds no behaviour beyond the DEFAULT_MODE constant.
 */
package app.gif;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class BackgroundScheduler extends ScheduledThreadPoolExecutor {

    public static final int DEFAULT_MODE = 0;

    public BackgroundScheduler(int poolSize, RejectedExecutionHandler rejectedExecutionHandler) {
        super(poolSize, rejectedExecutionHandler);
    }
}
