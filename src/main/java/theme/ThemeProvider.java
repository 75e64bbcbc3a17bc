package theme;

import ui.font.BaseFontFamily;
import ui.font.ColorScheme;
import ui.font.MaterialThemeSettings;
import design.ThemeSource;

/**
 * Singleton theme source. Colours and typography are shared instances, while materialSettings
 * returns a new object on each call.
 */
public final class ThemeProvider implements ThemeSource {
    public static final ThemeProvider INSTANCE = new ThemeProvider();

    @Override
    public final ColorScheme colorScheme() {
        return ThemeConfigHolder.themeConfig;
    }

    @Override
    public final MaterialThemeSettings materialSettings() {
        return new MaterialThemeSettings();
    }

    @Override
    public final BaseFontFamily typography() {
        return PaletteHolder.palette;
    }
}
