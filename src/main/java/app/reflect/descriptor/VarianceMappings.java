/*
 * Lookup table indexed by KVariance position in which each slot holds its position plus one:
 * INVARIANT 1, IN 2, OUT 3; unwritten slots stay 0.
 */
package app.reflect.descriptor;

import kotlin.reflect.KVariance;

public abstract class VarianceMappings {
    public static final int[] $SwitchMap$kotlin$reflect$KVariance;

    static {
        int[] varianceArr = new int[KVariance.values().length];
        try {
            varianceArr[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            varianceArr[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            varianceArr[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$reflect$KVariance = varianceArr;
    }
}
