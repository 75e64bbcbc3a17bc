/*
 * Static helpers over TaskImpl. await2 blocks a background thread until a task finishes and
 * returns its result. submitCallable runs a Callable on the shared TaskExecutors pool and returns
 * the task of a TaskCompletionSource2. await2 casts its argument to TaskImpl to read the lock and
 * the completed flag.
 */
package tasks;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import app.compat.CallableTask;
import app.productdetail3.TypedHolder;
import taskimpl.ListenerWrapper;
import taskimpl.TaskImpl;

public abstract class Tasks2 {

    public static Object await2(Task2 task) {
        try {
            boolean completed = false;
            // Blocking is refused on the main looper thread; the IllegalStateException is caught
            // below and rethrown unchanged.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("await must not be called on the UI thread");
            }
            // Fast path: a task that is already completed returns its result, or throws an
            // ExecutionException wrapping its exception, without any listener being registered.
            synchronized (((TaskImpl) task).lock) {
                completed = ((TaskImpl) task).completed;
            }
            if (completed) {
                if (task.isSuccessful()) {
                    return task.getResult();
                }
                throw new ExecutionException(task.getException());
            }
            // Otherwise the holder is registered as success listener and, wrapped with the shared
            // handler, as completion listener, and the thread blocks on the CountDownLatch kept in
            // its text field.
            TypedHolder typedHolder = new TypedHolder(4);
            task.addOnSuccessListener(typedHolder);
            ((TaskImpl) task).addOnCompleteListener(new ListenerWrapper(TaskExecutors.defaultInstance.handler, typedHolder));
            ((CountDownLatch) typedHolder.text).await();
            if (task.isSuccessful()) {
                return task.getResult();
            }
            throw new ExecutionException(task.getException());
        } catch (Throwable th) {
            // Every caught throwable, including the checked ExecutionException and
            // InterruptedException, leaves as-is through rethrow, which never returns.
            throw rethrow(th);
        }
    }

    public static <TResult> TaskImpl submitCallable(Callable<TResult> callable) {
        ThreadPoolExecutor executorService = TaskExecutors.defaultInstance.executor;
        TaskCompletionSource2 taskCompletionSource2 = new TaskCompletionSource2();
        try {
            executorService.execute(new CallableTask(taskCompletionSource2, 17, callable, false));
        } catch (Exception e) {
            // If execute throws, for example when the pool rejects the job, the exception is
            // stored in the task, so the caller gets a failed task instead of a thrown exception.
            taskCompletionSource2.setException(e);
        }
        return taskCompletionSource2.task;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
