/*
 * Same table as StoreTypeSwitchMap: indexed by StoreType ordinal, it holds 1 for STORE and 0 for
 * all other constants.
 */
package app.checkout.ui;

import com.velvevex.repository.model.enums.StoreType;

public abstract class StoreTypeSwitchMapCopy {

    public static final int[] $SwitchMap$com$velvevex$repository$model$enums$StoreType;

    static {
        // Length follows StoreType.values() at runtime, so each ordinal has a slot.
        int[] ordinals = new int[StoreType.values().length];
        try {
            ordinals[StoreType.STORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave unmapped
        }
        $SwitchMap$com$velvevex$repository$model$enums$StoreType = ordinals;
    }
}
