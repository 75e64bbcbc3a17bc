/*
 * Lookup table indexed by KVariance position: slot 1 (IN) holds 1, slot 0 (INVARIANT) holds 2 and
 * slot 2 (OUT) holds 3, and any slot left unwritten stays 0.
 */
package app.reflect.descriptor;

import kotlin.reflect.KVariance;

public abstract class KVarianceMappings {
    public static final int[] $SwitchMap$kotlin$reflect$KVariance;

    static {
        int[] varianceArr = new int[KVariance.values().length];
        try {
            varianceArr[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            varianceArr[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            varianceArr[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$reflect$KVariance = varianceArr;
    }
}
