/*
 * Builds, once at class load, an array indexed by InsiderCallbackType ordinal. NOTIFICATION_OPEN
 * gets 1, TEMP_STORE_CUSTOM_ACTION gets 2, and every other constant keeps 0.
 */
package app.di;

import com.useinsider.insider.InsiderCallbackType;

// Maps InsiderCallbackType ordinals to switch case labels.
public abstract class InsiderCallbackSwitchMap {
    public static final int[] $SwitchMap$com$useinsider$insider$InsiderCallbackType;

    static {
        int[] map = new int[InsiderCallbackType.values().length];
        // A constant missing at run time is skipped.
        try {
            map[InsiderCallbackType.NOTIFICATION_OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[InsiderCallbackType.TEMP_STORE_CUSTOM_ACTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$useinsider$insider$InsiderCallbackType = map;
    }
}
