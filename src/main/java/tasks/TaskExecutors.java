/*
 * Supplies the shared defaultInstance used by Tasks2: a thread pool sized from ExecutorConfig,
 * plus the handler that the default config supplies.
 */
package tasks;

import handler.Handler2;
import taskimpl.ExecutorConfig;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {
    public static final TaskExecutors defaultInstance = new TaskExecutors();
    public final ThreadPoolExecutor executor;
    public final Handler2 handler;

    public TaskExecutors() {
        ExecutorConfig executorConfig = ExecutorConfig.defaultConfig;
        TimeUnit unit = TimeUnit.SECONDS;
        // With an unbounded LinkedBlockingQueue the pool never grows past corePoolSize, because
        // ThreadPoolExecutor adds threads beyond the core only when the queue is full.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(ExecutorConfig.corePoolSize, ExecutorConfig.maxPoolSize, 1L, unit, new LinkedBlockingQueue());
        // Idle threads, core ones included, exit after one second, so the pool can shrink to zero.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        this.executor = threadPoolExecutor;
        this.handler = executorConfig.handler;
    }
}
