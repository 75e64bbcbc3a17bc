/*
 * Stateless singleton size with horizontal padding of 10 and vertical padding of 5, tighter than
 * the medium size's 8. The height is delegated to EmbroideryUtils with this instance, and shape
 * returns the style from AppTypography. All instances compare equal and share one fixed hash.
 */
package app.ui.button;

import A0.t_2;

import androidx.compose.runtime.d_2;

import app.embroidery.compose.EmbroideryUtils;

import ui.font.AppTypography;
import ui.font.ThemeKeyColors;

public final class SmallButtonSize implements ButtonSize {
    public static final SmallButtonSize INSTANCE = new SmallButtonSize();

    @Override
    public float height(d_2 composer) {
        return EmbroideryUtils.getTotalPadding(this, composer);
    }

    @Override
    public B.t_2 padding() {
        // One value serves both top and bottom, giving padding (10, 5, 10, 5). A new object is
        // built on every call.
        float v1 = 5;
        return new B.t_2(10, v1, 10, v1);
    }

    @Override
    public t_2 shape(d_2 composer) {
        composer.T(-303227686);
        // Reads the current typography local.
        composer.k(ThemeKeyColors.localTypography);
        t_2 textStyle = AppTypography.textStyle(composer);
        composer.r(false);
        return textStyle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmallButtonSize)) {
            return false;
        }
        return true;
    }

    /**
     * The constant hash is consistent with equals, under which every instance is equal.
     */
    @Override
    public int hashCode() {
        return 2008876530;
    }

    @Override
    public String toString() {
        return "Small";
    }
}
