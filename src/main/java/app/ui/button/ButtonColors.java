/*
 * Holds enabled and disabled colour sets for a button and, during composition, picks one by the
 * enabled flag. Container and content colours are raw long values, while border colours are stored
 * as Color objects. Method a yields the content colour and b the container colour. Each wraps the
 * chosen value in Color and hands it with the composer to e_2.k, returning that H_2 result.
 */
package app.ui.button;

import O.H_2;

import androidx.compose.runtime.d_2;

import f0.Color;

public final class ButtonColors implements L.d_2 {
    public final long disabledContainerColor;
    public final long disabledContentColor;
    public final Color disabledBorderColor;
    public final long enabledContainerColor;
    public final long enabledContentColor;
    public final Color enabledBorderColor;

    /**
     * Parameters come in this order: enabled container, content and border, then the same three
     * for disabled. The two Color parameters go to the border fields.
     */
    public ButtonColors(long enabledContainerColor, long enabledContentColor, Color Colorenabled, long disabledContainerColor, long disabledContentColor, Color Colordisabled) {
        this.enabledContainerColor = enabledContainerColor;
        this.enabledContentColor = enabledContentColor;
        this.enabledBorderColor = Colorenabled;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
        this.disabledBorderColor = Colordisabled;
    }

    @Override
    public H_2 a(boolean enabled, d_2 composer) {
        // Each method calls composer.T with its own constant first and composer.r(false) last,
        // keeping the two calls paired around the state lookup.
        composer.T(-943166352);

        // Example: with enabled false, disabledContentColor is chosen and wrapped.
        long j = enabled ? this.enabledContentColor : this.disabledContentColor;
        H_2 state = androidx.compose.runtime.e_2.k(new Color(j), composer);
        composer.r(false);
        return state;
    }

    @Override
    public H_2 b(boolean enabled, d_2 composer) {
        composer.T(1861646079);
        long j = enabled ? this.enabledContainerColor : this.disabledContainerColor;

        H_2 state = androidx.compose.runtime.e_2.k(new Color(j), composer);
        composer.r(false);
        return state;
    }
}
