/*
 * Holds a modifier, progress state, progress value and change flags from construction. Each
 * invocation hands them to d_2.c.
 */
package common.composestate;

import functions.TwoArgCallback;

import ui.ComposeModifier;

import com.velvevex.common.v2.composestatelayout.HorizontalProgressState;

import lang.VoidResult;

import util.ComposeFlags;

public final class ProgressLambda implements TwoArgCallback {
    public final ComposeModifier modifier;
    public final HorizontalProgressState state;
    public final float progress;
    public final int changed;

    public ProgressLambda(ComposeModifier modifier, HorizontalProgressState state, float progress, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.progress = progress;
        this.changed = changed;
    }

    /**
     * p1 must be the composer and p2 is unused. The stored fields are read as fixed when the
     * lambda was built.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) p1;
        // Sets the lowest bit of changed before update, so a changed of 6 is passed in as 7.
        int flags = ComposeFlags.update(changed | 1);
        HorizontalProgressState currentState = state;
        float currentProgress = progress;
        com.bumptech.glide.d_2.c(modifier, currentState, currentProgress, composer, flags);
        return VoidResult.INSTANCE;
    }
}
