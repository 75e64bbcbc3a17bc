package common.composestate;

import functions.TwoArgCallback;

import ui.ComposeModifier;

import lang.VoidResult;

import util.ComposeFlags;

/**
 * Captures a modifier and two ints, then forwards them to e_2.d each time it is invoked with a
 * composer. p2 is ignored.
 */
public final class LoadingLambda implements TwoArgCallback {
    public final ComposeModifier modifier;
    public final int width;
    public final int height;

    public LoadingLambda(ComposeModifier modifier, int width, int height) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) p1;
        // ORing with 1 forces the lowest bit on before update, so a width of 4 goes in as 5.
        int flags = ComposeFlags.update(width | 1);
        com.bumptech.glide.e_2.d(modifier, composer, flags, height);
        return VoidResult.INSTANCE;
    }
}
