package theme;

import ui.font.BaseFontFamily;
import ui.font.ColorScheme;
import ui.font.MaterialThemeSettings;
import ui.font.ThemeSettings;

/**
 * Singleton theme source. Colours and typography are shared instances, while getTypography
 * returns a new object on each call.
 */
public final class ThemeProvider implements ThemeSettings {
    public static final ThemeProvider INSTANCE = new ThemeProvider();

    @Override
    public final ColorScheme getColorScheme() {
        return ThemeConfigHolder.themeConfig;
    }

    @Override
    public final MaterialThemeSettings getTypography() {
        return new MaterialThemeSettings();
    }

    @Override
    public final BaseFontFamily getShapes() {
        return PaletteHolder.palette;
    }
}
