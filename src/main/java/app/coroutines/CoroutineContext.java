/*
 * Contract for a context that can be combined, shrunk by key, folded over and queried.
 */
package app.coroutines;

import callbacks.TwoArgCallback;

public interface CoroutineContext {
    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(Key key);

    Object fold(Object initial, TwoArgCallback operation);

    CoroutineContextElement get(Key key);
}
