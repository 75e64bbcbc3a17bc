/*
 * Builds a lookup table with one slot per FilterItemType value, giving switch case numbers: slot 2
 * maps to 1, slot 0 to 2 and slot 1 to 3. Each store has its own NoSuchFieldError catch, so one
 * failure leaves the other entries set. Unset slots stay 0.
 */
package app.plp.filter;

import com.velvevex.repository.domain.plp.model.FilterItemType;

import filtertypes.FilterItemTypeCompanion;

public abstract class FilterItemTypeMapping {
    public static final int[] $SwitchMap$com$velvevex$repository$domain$plp$model$FilterItemType;

    static {
        int[] mapping = new int[FilterItemType.values().length];
        try {
            FilterItemTypeCompanion companion = FilterItemType.Companion;
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FilterItemTypeCompanion companion = FilterItemType.Companion;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FilterItemTypeCompanion companion = FilterItemType.Companion;
            mapping[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$velvevex$repository$domain$plp$model$FilterItemType = mapping;
    }
}
