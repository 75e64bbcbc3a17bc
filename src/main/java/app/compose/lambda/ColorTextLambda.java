/*
 * Draws one text entry of a SelectionDialogState as a composable, using the entry at the stored
 * index for both its string and an optional color string. The string falls back to empty and the
 * color to theme values, so a null list, an absent entry or null fields still render. The color
 * string is parsed with Android's Color.parseColor, and the chosen color is copied into the themed
 * text style before the text call.
 */
package app.compose.lambda;

import android.graphics.Color;

import androidx.compose.material.D_2;
import androidx.compose.runtime.d_2;

import app.theme.DefaultTextStyles;

import callbacks.TwoArgCallback;

import collections.Unit;

import graphics.ColorConversions;
import graphics.ColorValue;

import java.util.List;

import modifier.ModifierCompanion;

import stamp.StampText;

import textlayout.TextAlignment;

import textstyle.TextAppearance;

import ui.font.ColorScheme;
import ui.font.MaterialThemeSettings;
import ui.font.ThemeKeyColors;

public final class ColorTextLambda implements TwoArgCallback {
    /**
     * Shared dialog state; only its texts list is read here, at the position held in index.
     */
    public final SelectionDialogState options;
    public final int index;

    public ColorTextLambda(SelectionDialogState rowData, int index) {
        this.options = rowData;
        this.index = index;
    }


    @Override
    public final Object invoke (Object composerArg, Object changedArg) {
        String string;
        ColorValue color;
        StampText stampText;
        StampText textItem;
        d_2 composer = (d_2) composerArg;
        // Masking with 11 keeps bits 0, 1 and 3 of the changed flags; only the value 2 together
        // with composer.C() returning true takes the composer.O() branch, which draws no text.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.C()) {
            composer.O();
        } else {
            SelectionDialogState selectionDialogState = this.options;
            List list = selectionDialogState.texts;
            int index = this.index;
            if (list != null) {
                stampText = (StampText) kotlin.collections.d_2.S(index, list);
            } else {
                stampText = null;
            }
            if (stampText != null) {
                string = stampText.text;
            } else {
                string = null;
            }
            // The empty string covers a null list, an absent entry and an entry with a null text
            // alike.
            if (string == null) {
                string = "";
            }
            composer.k(ThemeKeyColors.localThemeSettings);
            TextAppearance styleFor = MaterialThemeSettings.textStyle(composer);
            if (list != null) {
                textItem = (StampText) kotlin.collections.d_2.S(index, list);
            } else {
                textItem = null;
            }
            String str = textItem != null ? textItem.color : null;
            if (str != null) {
                long colorInt;
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; for example
                // "#FF0000" gives the int 0xFFFF0000 before it is converted to the long color
                // value.
                try {
                    colorInt = ColorConversions.fromArgb(Color.parseColor(str));
                } catch (Exception ignored) {
                    // Any parse failure, such as an unknown color name throwing
                    // IllegalArgumentException, uses the scheme's fallback color, not its default
                    // text color.
                    colorInt = ((ColorScheme) composer.k(ThemeKeyColors.localColorScheme)).fallbackColor();
                }

                color = new ColorValue(colorInt);
            } else {
                color = null;
            }
            // Without a parsed item color the scheme's default text color is used
            long textColor = color == null
                ? ((ColorScheme) composer.k(ThemeKeyColors.localColorScheme)).defaultTextColor()
                : color.value;
            TextAppearance plainTextStyle = DefaultTextStyles.withPlainStyle(TextAppearance.copyWith(styleFor, textColor, 0L, null, null, 0L, 0L, null, null, 16777214));
            D_2.b(string, androidx.compose.foundation.layout.c_2.k(ModifierCompanion.INSTANCE, 6, 5), 0L, 0L, null, null, null, 0L, null, new TextAlignment(5), 0L, 0, false, 0, 0, null, plainTextStyle, composer, 48, 0, 65020);
        }
        return Unit.INSTANCE;
    }
}
