/*
 * Lazily runs SingleLambda variant 29 once and caches its result.
 */
package factories;

import collections.Lazy;

import app.ui.functions.SingleLambda;

public abstract class ComposableFactoryHolderB {
    public static final Lazy factory = kotlin.LazyKt.lazy(new SingleLambda(29));
}
