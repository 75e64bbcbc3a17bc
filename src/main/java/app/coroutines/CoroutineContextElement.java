/*
 * A coroutine context that is itself one entry, identified by its key.
 */
package app.coroutines;

public interface CoroutineContextElement extends CoroutineContext {

    Key getKey();
}
