package app.store2;

import com.velvevex.repository.model.enums.StoreType;

/**
 * Maps StoreType ordinals to switch labels: MARKET to 1, STORE to 2, and every other constant to
 * 0.
 */
public abstract class StoreTypeSwitchMap {
    public static final int[] $SwitchMap$com$velvevex$repository$model$enums$StoreType;

    static {
        int[] values = new int[StoreType.values().length];
        try {
            // A NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead
            // of failing class loading.
            values[StoreType.MARKET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[StoreType.STORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$velvevex$repository$model$enums$StoreType = values;
    }
}
