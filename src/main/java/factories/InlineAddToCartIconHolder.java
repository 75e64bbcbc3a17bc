/*
 * Lazily builds ComponentFactory variant 2 once and caches the vector.
 */
package factories;

import collections.Lazy;

public abstract class InlineAddToCartIconHolder {
    public static final Lazy factory = kotlin.LazyKt.lazy(new ComponentFactory(2));
}
