/*
 * Lazily builds ComponentFactory variant 1, the three-star outline, once; getIcon returns that
 * same cached ImageVector.
 */
package factories;

import collections.Lazy;

import vector.ImageVector;

public abstract class EmpbroideryIconHolder {
    public static final Lazy icon = kotlin.LazyKt.lazy(new ComponentFactory(1));

    public static final ImageVector getIcon() {
        return (ImageVector) icon.getValue();
    }
}
