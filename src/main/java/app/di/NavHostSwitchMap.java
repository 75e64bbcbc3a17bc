/*
 * Fills, once at class load, an array sized to NavHosts.values() with labels 1 to 5 for HOME
 * through CART. Any other constant stays 0 and matches no case.
 */
package app.di;

import com.velvevex.repository.model.enums.NavHosts;

// Maps NavHosts ordinals to switch case labels.
public abstract class NavHostSwitchMap {
    public static final int[] $SwitchMap$com$velvevex$repository$model$enums$NavHosts;

    static {
        int[] map = new int[NavHosts.values().length];
        // Each NoSuchFieldError catch leaves one slot 0 instead of failing the class's static
        // initialization.
        try {
            map[NavHosts.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[NavHosts.CATEGORIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[NavHosts.CAMPAIGN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[NavHosts.ACCOUNT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[NavHosts.CART.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$velvevex$repository$model$enums$NavHosts = map;
    }
}
