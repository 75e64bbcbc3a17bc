/*
 * Cancellation signal that can be polled and accepts Runnable callbacks through register, which
 * returns a token.
 */
package tasks;

public abstract class CancellationToken {
    public abstract boolean isCancellationRequested();

    public abstract CancellationToken register(Runnable callback);
}
