/*
 * Secondary button look. Colours come from the ColorScheme that composer.k returns for
 * ThemeKeyColors.localColors, and the shape comes from the A_2 value returned for v_2.a. The
 * border is delegated to HeaderUtils with this instance. SecondaryCircleButtonStyle reuses this
 * singleton's colours, so colour changes here affect both styles.
 */
package app.ui.button;

import L.A_2;

import androidx.compose.material.v_2;

import androidx.compose.runtime.d_2;

import f0.Color;
import f0.Shape;

import styles.HeaderUtils;
import styles.HiltViewModelFactories;

import ui.font.ColorScheme;
import ui.font.ThemeKeyColors;

import x.BorderStroke;

public final class SecondaryButtonStyle implements ButtonStyle {
    public static final SecondaryButtonStyle INSTANCE = new SecondaryButtonStyle();

    @Override
    public ButtonColors colors(d_2 composer) {
        composer.T(1380702712);
        // Arguments follow ButtonColors' constructor order. Container comes from the
        // containerColor state, and the secondary colour serves both as content and, wrapped in
        // Color, as enabled border. Then come disabled container, disabled content from its state,
        // and the wrapped disabled border. The scheme is looked up again for each argument.
        ButtonColors  buttonColors = HiltViewModelFactories.create(((Color) ((ColorScheme) composer.k(ThemeKeyColors.localColors)).containerColor.getValue()).a, ((ColorScheme) composer.k(ThemeKeyColors.localColors)).getSecondaryColor(), new Color(((ColorScheme) composer.k(ThemeKeyColors.localColors)).getSecondaryColor()), ((ColorScheme) composer.k(ThemeKeyColors.localColors)).getDisabledContainerColor(), ((Color) ((ColorScheme) composer.k(ThemeKeyColors.localColors)).disabledContentColor.getValue()).a, new Color(((ColorScheme) composer.k(ThemeKeyColors.localColors)).getDisabledBorderColor()), composer);
        composer.r(false);
        return buttonColors;
    }

    @Override
    public Shape contentColor(d_2 composer) {
        composer.T(-709594768);
        // Reads the A_2 value through the composer and returns its a field as the shape.
        H.e_2 shapeAllCorners = ((A_2) composer.k(v_2.a)).a;
        composer.r(false);
        return shapeAllCorners;
    }

    @Override
    public BorderStroke border(float f, boolean z, d_2 composer, int i) {
        // Delegates with this instance as the first argument, plus width, enabled flag, composer
        // and changed flags.
        return HeaderUtils.border(this, f, z, composer, i);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SecondaryButtonStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1707934495;
    }

    @Override
    public String toString() {
        return "Secondary";
    }
}
