/*
 * Lazily runs SingleLambda variant 28 once and caches its result.
 */
package factories;

import collections.Lazy;

import app.ui.functions.SingleLambda;

public abstract class ComposableFactoryHolder {
    public static final Lazy factory = kotlin.LazyKt.lazy(new SingleLambda(28));
}
