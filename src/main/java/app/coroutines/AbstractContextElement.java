/*
 * Base for coroutine context elements whose key is fixed at construction; each context operation
 * passes this element to a static helper on kotlin.coroutines.a_2.
 */
package app.coroutines;

import callbacks.TwoArgCallback;

public abstract class AbstractContextElement implements CoroutineContextElement {
    public final Key key;

    public AbstractContextElement(Key key) {
        this.key = key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return kotlin.coroutines.a_2.d(this, coroutineContext);
    }

    /**
     * minusKey and get are not final, unlike plus and fold, so subclasses may override them.
     */
    @Override
    public CoroutineContext minusKey(Key key) {
        return kotlin.coroutines.a_2.c(this, key);
    }

    @Override
    public final Key getKey() {
        return this.key;
    }

    @Override
    public final Object fold(Object obj, TwoArgCallback twoArgCallback) {
        Object folded = kotlin.coroutines.a_2.a(this, obj, twoArgCallback);
        return folded;
    }

    @Override
    public CoroutineContextElement get(Key key) {
        return kotlin.coroutines.a_2.b(this, key);
    }
}
