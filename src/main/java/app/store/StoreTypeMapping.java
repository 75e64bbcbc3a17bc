/*
 * Gives each StoreType ordinal a case number: STORE maps to 1, MARKET to 2, and every other
 * constant to 0.
 */
package app.store;

import com.velvevex.repository.model.enums.StoreType;

public abstract class StoreTypeMapping {
    public static final int[] $SwitchMap$com$velvevex$repository$model$enums$StoreType;

    static {
        int[] mapping = new int[StoreType.values().length];
        // Each store is guarded against NoSuchFieldError, so a missing enum constant leaves its
        // slot at 0 instead of failing class load.
        try {
            mapping[StoreType.STORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StoreType.MARKET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$velvevex$repository$model$enums$StoreType = mapping;
    }
}
