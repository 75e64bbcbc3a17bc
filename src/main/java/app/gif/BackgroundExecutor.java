/*
 * Shared one-thread scheduler whose DiscardPolicy silently drops any task it rejects, such as
 * after shutdown.
 */
package app.gif;

import java.util.concurrent.ThreadPoolExecutor;

public abstract class BackgroundExecutor {

    public static final BackgroundScheduler executor = new BackgroundScheduler(1, new ThreadPoolExecutor.DiscardPolicy());
}
