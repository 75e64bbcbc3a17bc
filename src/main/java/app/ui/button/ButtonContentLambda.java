/*
 * Composable body that takes the composer and a changed-flags int and renders a button from
 * captured settings. Unless the existing skip check returns early, it sizes the modifier with the
 * ButtonSize height. It then wraps size, style, enabled flag and content into a ButtonContent
 * lambda. That lambda goes to androidx.compose.material.b_2.a with onClick, interaction source,
 * elevation, shape, border, colours and padding.
 */
package app.ui.button;

import A.j_2;

import B.s_2;

import Ik.n_2;

import androidx.compose.foundation.layout.r_2;

import androidx.compose.runtime.d_2;

import androidx.compose.runtime.internal.a_2;

import f0.Shape;

import collections.Unit;

import x.BorderStroke;

public final class ButtonContentLambda implements n_2 {
    public final L.d_2 $buttonColors;
    public final a_2 $content;
    public final boolean $enabled;
    public final j_2 $interactionSource;
    public final BorderStroke $border;
    public final Z.i $modifier;
    public final L.i $elevation;
    public final s_2 $contentPadding;
    public final Shape $shape;
    public final Ik.a_2 $onClick;
    public final ButtonSize $size;
    public final ButtonStyle $style;

    /**
     * Parameter order differs from field order. Callers pass onClick first and content last, with
     * colors placed between border and contentPadding.
     */
    public ButtonContentLambda(Ik.a_2 onClick, Z.i modifier, ButtonSize size, boolean enabled, j_2 interactionSource, L.i elevation, Shape shape, BorderStroke border, L.d_2 colors, s_2 contentPadding, ButtonStyle style, a_2 content) {
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$size = size;
        this.$enabled = enabled;
        this.$interactionSource = interactionSource;
        this.$elevation = elevation;
        this.$shape = shape;
        this.$border = border;
        this.$buttonColors = colors;
        this.$contentPadding = contentPadding;
        this.$style = style;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final d_2 composer = (d_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Nothing changed and the composer may skip: leave the group as it is.
        if ((intValue & 11) == 2 && composer.C()) {
            composer.O();
            return Unit.INSTANCE;
        }

        ButtonSize size = this.$size;
        // The height is read through the composer each time this body runs past the skip check, so
        // it is fetched again on every such pass.
        Z.i sizedModifier = r_2.b(this.$modifier, size.height(composer), 1);
        ButtonStyle style = this.$style;
        a_2 content = this.$content;
        boolean enabled = this.$enabled;
        // The inner lambda is built through W.e_2.b with a fixed key and the composer, then passed
        // to b_2.a right after the padding argument.
        a_2 composableLambda = W.e_2.b(composer, 1154445703, new ButtonContent(size, style, enabled, content));

        // The enabled flag reaches both the inner ButtonContent and this call. The two trailing
        // ints are constants passed as they stand.
        androidx.compose.material.b_2.a(this.$onClick, sizedModifier, enabled, this.$interactionSource, this.$elevation, this.$shape, this.$border, this.$buttonColors, this.$contentPadding, composableLambda, composer, 805306368, 0);

        return Unit.INSTANCE;
    }
}
