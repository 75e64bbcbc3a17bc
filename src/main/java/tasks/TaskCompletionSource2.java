/*
 * Producer side of a TaskImpl. Whoever holds the source completes the task once, with either a
 * result or an exception, while readers get the public task field.
 */
package tasks;

import taskimpl.TaskImpl;
import taskrunner.SwitchRunnable;

public final class TaskCompletionSource2 {
    public final TaskImpl task = new TaskImpl();

    public TaskCompletionSource2() {
    }

    public TaskCompletionSource2(CancellationToken token) {
        // The token is given a SwitchRunnable bound to this source as its registered callback.
        token.register(new SwitchRunnable(this, 4));
    }

    public final void setException(Exception e) {
        TaskImpl task = this.task;
        synchronized (task.lock) {
            // Only the first completion takes effect, and later setResult or setException calls
            // are silently ignored. Threads waiting on the lock are woken first, then
            // notifyCompletion runs while the lock is still held.
            if (!task.completed) {
                task.completed = true;
                task.exception = e;
                task.lock.notifyAll();
                task.notifyCompletion();
            }
        }
    }

    public final void setResult(Object obj) {
        TaskImpl task = this.task;
        synchronized (task.lock) {
            if (!task.completed) {
                task.completed = true;
                task.result = obj;
                task.lock.notifyAll();
                task.notifyCompletion();
            }
        }
    }
}
