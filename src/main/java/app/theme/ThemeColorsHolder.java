/*
 * A singleton ThemeSettings that forwards shapes, typography and color scheme to whichever
 * ThemeSettings a Compose snapshot state currently holds, starting with ThemeProvider.INSTANCE.
 * Because each getter reads the state, composables that call them recompose when the held value is
 * replaced.
 */
package app.theme;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotStateKt;

import theme.ThemeProvider;

import ui.font.BaseFontFamily;
import ui.font.ColorScheme;
import ui.font.MaterialThemeSettings;
import ui.font.ThemeSettings;

public final class ThemeColorsHolder implements ThemeSettings {
    public static final ParcelableSnapshotMutableState colorsState;
    /**
     * Created before colorsState is assigned, which works only while the constructor does not read
     * colorsState.
     */
    public static final ThemeColorsHolder instance = new ThemeColorsHolder();

    static {
        // Under the structural policy, setting a value that equals the current one does not count
        // as a change and causes no recomposition.
        colorsState = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(ThemeProvider.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final BaseFontFamily getShapes() {
        return ((ThemeSettings) colorsState.getValue()).getShapes();
    }

    @Override
    public final MaterialThemeSettings getTypography() {
        return ((ThemeSettings) colorsState.getValue()).getTypography();
    }

    @Override
    public final ColorScheme getColorScheme() {
        return ((ThemeSettings) colorsState.getValue()).getColorScheme();
    }
}
