/*
 * Captures title, modifier, color, elevation and flags for showLoadingText and replays that call
 * when invoked with a composer. The second argument is unboxed but its value is ignored. flags
 * reach the call as updateChangedFlags(flags | 1), so flags 0 passes updateChangedFlags(1).
 */
package app.ui;

import functions.TwoArgCallback;

import compose.ComposeUtils;

import modifiers.ComposeModifier;

import app.jalrinia.CheckoutHelpersKt;

import collections.Unit;

public final class BannerLabelContent implements TwoArgCallback {
    public final String title;
    public final ComposeModifier modifier;
    public final long color;
    public final float elevation;
    public final int flags;

    public BannerLabelContent(
            String title,
            ComposeModifier modifier,
            long color,
            float elevation,
            int flags) {
        this.title = title;
        this.modifier = modifier;
        this.color = color;
        this.elevation = elevation;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) obj;
        ((Integer) obj2).intValue();
        CheckoutHelpersKt.showLoadingText(
                this.title,
                this.modifier,
                this.color,
                this.elevation,
                composer,
                ComposeUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
