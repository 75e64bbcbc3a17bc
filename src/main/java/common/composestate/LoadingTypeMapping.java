/*
 * Fills a table, indexed by ordinal slot, with small case numbers at class load. Slot 0 gets 1 and
 * slot 1 gets 2.
 */
package common.composestate;

import com.velvevex.common.v2.composestatelayout.LoadingType;

public abstract class LoadingTypeMapping {
    public static final int[] $SwitchMap$com$velvevex$common$v2$composestatelayout$LoadingType;

    static {
        int[] mapping = new int[LoadingType.values().length];
        // Each write is wrapped so a NoSuchFieldError skips it, and unwritten slots stay 0.
        try {
            LoadingType type = LoadingType.Default;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LoadingType type = LoadingType.Default;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$velvevex$common$v2$composestatelayout$LoadingType = mapping;
    }
}
