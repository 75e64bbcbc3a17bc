/*
 * Tertiary button look, built like the secondary style but with the scheme's tertiary colours.
 * Colours come from the ColorScheme read through the composer, and the shape from the A_2 value
 * returned for v_2.a. The border goes to HeaderUtils with this instance. TertiaryCircleButtonStyle
 * reuses these colours.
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

public final class TertiaryButtonStyle implements ButtonStyle {
    public static final TertiaryButtonStyle INSTANCE = new TertiaryButtonStyle();

    @Override
    public ButtonColors colors(d_2 composer) {
        composer.T(-1560951084);
        // Arguments follow ButtonColors' constructor order. Unlike the secondary style, the
        // enabled border uses getTertiaryBorderColor rather than repeating the content colour.
        // Container, disabled container, disabled content and disabled border come from the same
        // scheme members the secondary style uses.
        ButtonColors buttonColors = HiltViewModelFactories.create(((Color) ((ColorScheme) composer.k(ThemeKeyColors.localColors)).containerColor.getValue()).a, ((ColorScheme) composer.k(ThemeKeyColors.localColors)).getTertiaryColor(), new Color(((ColorScheme) composer.k(ThemeKeyColors.localColors)).getTertiaryBorderColor()), ((ColorScheme) composer.k(ThemeKeyColors.localColors)).getDisabledContainerColor(), ((Color) ((ColorScheme) composer.k(ThemeKeyColors.localColors)).disabledContentColor.getValue()).a, new Color(((ColorScheme) composer.k(ThemeKeyColors.localColors)).getDisabledBorderColor()), composer);
        composer.r(false);
        return buttonColors;
    }

    @Override
    public Shape contentColor(d_2 composer) {
        composer.T(1558208604);
        // Reads the A_2 value through the composer and returns its a field as the shape.
        H.e_2 shape = ((A_2) composer.k(v_2.a)).a;
        composer.r(false);
        return shape;
    }

    @Override
    public BorderStroke border(float f, boolean z, d_2 composer, int i) {
        return HeaderUtils.border(this, f, z, composer, i);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TertiaryButtonStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1231874745;
    }

    @Override
    public String toString() {
        return "Tertiary";
    }
}
