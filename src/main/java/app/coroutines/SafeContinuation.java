/*
 * Wraps a continuation so that a result delivered before the caller asks for it is returned
 * directly, while one delivered afterwards is forwarded to the delegate. resumeWith and
 * getOrThrowResult race on the result field through RESULT_UPDATER, and whichever moves it off
 * UNDECIDED first picks the path. Context and caller frame come from the delegate.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SafeContinuation implements Continuation2, Bk.b_2 {

    /**
     * Atomic updater over the volatile result field; the name string must match the field, or
     * newUpdater fails during class initialisation.
     */
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SafeContinuation.class,
            Object.class,
            "result");

    public final Continuation2 delegate;
    /**
     * Holds UNDECIDED, COROUTINE_SUSPENDED, RESUMED, a delivered value or a Result.Failure; after
     * construction it changes only by compare-and-set.
     */
    private volatile Object result;

    public SafeContinuation(Continuation2 delegate, CoroutineSingletons result) {
        this.delegate = delegate;
        this.result = result;
    }

    /**
     * If still UNDECIDED, claims the slot as COROUTINE_SUSPENDED and returns that marker, so a
     * later resumeWith forwards to the delegate; if a value came first, returns it or throws its
     * failure's exception.
     */
    public final Object getOrThrowResult() {
        try {
            Object obj = this.result;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.UNDECIDED;
            if (obj == coroutineSingletons) {
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = RESULT_UPDATER;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                do {
                    if (atomicReferenceFieldUpdater.compareAndSet(this, coroutineSingletons, coroutineSingletons2)) {
                        return coroutineSingletons2;
                    }
                } while (atomicReferenceFieldUpdater.get(this) == coroutineSingletons);
                // The set lost to resumeWith, so the value it stored is read instead.
                obj = this.result;
            }
            // The value already went to the delegate, so the caller is told to suspend.
            if (obj == CoroutineSingletons.RESUMED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            if (obj instanceof Result.Failure) {
                throw ((Result.Failure) obj).exception;
            }
            return obj;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same throwable, so a checked exception from a Failure
            // escapes without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Bk.b_2 getCallerFrame() {
        Continuation2 continuation = this.delegate;
        if (continuation instanceof Bk.b_2) {
            return (Bk.b_2) continuation;
        } else {
            return null;
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        while (true) {
            Object obj = this.result;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.UNDECIDED;
            if (obj == coroutineSingletons) {
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = RESULT_UPDATER;
                do {
                    // A value arriving before getOrThrowResult ran is parked here for that call,
                    // and the delegate is not resumed.
                    if (atomicReferenceFieldUpdater.compareAndSet(this, coroutineSingletons, result)) {
                        return;
                    }
                } while (atomicReferenceFieldUpdater.get(this) == coroutineSingletons);
            } else {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A value or RESUMED is already present, so a second resume is rejected.
                if (obj != coroutineSingletons2) {
                    throw new IllegalStateException("Already resumed");
                }
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2 = RESULT_UPDATER;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.RESUMED;
                while (true) {
                    // Only the caller that switches SUSPENDED to RESUMED resumes the delegate, so
                    // that happens at most once.
                    if (atomicReferenceFieldUpdater2.compareAndSet(this, coroutineSingletons2, coroutineSingletons3)) {
                        this.delegate.resumeWith(result);
                        return;
                    } else if (atomicReferenceFieldUpdater2.get(this) != coroutineSingletons2) {
                        // The state moved meanwhile; the outer loop re-reads it and takes the
                        // matching branch.
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    // Rethrows a throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
