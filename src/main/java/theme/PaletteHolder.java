/*
 * One shared BaseFontFamily, built at class load from the normal, medium, semibold and bold
 * weights in that order.
 */
package theme;

import ui.font.BaseFontFamily;
import androidx.compose.ui.text.font.FontWeight;

public abstract class PaletteHolder {
    public static final BaseFontFamily palette = new BaseFontFamily(FontWeight.Companion.getNormal(), FontWeight.Companion.getMedium(), FontWeight.Companion.getSemiBold(), FontWeight.Companion.getBold());
}
