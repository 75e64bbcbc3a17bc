/*
 * Lazily builds ComponentFactory variant 0, the circle-with-X vector, once and reuses it.
 */
package factories;

import collections.Lazy;

public abstract class CircleCancelIconHolder {
    public static final Lazy factory = kotlin.LazyKt.lazy(new ComponentFactory(0));
}
