/*
 * Lookup table from StoreType ordinal to switch case label: STORE maps to 1, and every other
 * constant stays 0.
 */
package app.checkout.ui;

import com.velvevex.repository.model.enums.StoreType;

public abstract class StoreTypeSwitchMap {

    public static final int[] $SwitchMap$com$velvevex$repository$model$enums$StoreType;

    static {
        // The array is sized from the enum's values at runtime, so every ordinal seen at runtime
        // fits in it.
        int[] ordinals = new int[StoreType.values().length];
        try {
            ordinals[StoreType.STORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave unmapped
        }
        $SwitchMap$com$velvevex$repository$model$enums$StoreType = ordinals;
    }
}
