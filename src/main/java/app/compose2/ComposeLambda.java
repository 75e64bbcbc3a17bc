/*
 * Two-argument callback taking a composer and a changed-flags number; kind chooses between
 * rendering the owner directly (0) and wrapping a kind-0 copy for LocationUtilsKt.show (any other
 * value). Both paths return Unit.INSTANCE.
 */
package app.compose2;

import androidx.compose.runtime.d_2;

import callbacks.TwoArgCallback;

import collections.Unit;

import app.util2.ComposableLambdaHelper;

import app.util3.LocationUtilsKt;

import app.ui.functions.MultiMapper;

import rendering.ComposeHelper;

public final class ComposeLambda implements TwoArgCallback {

    public final int kind;

    public final WidgetViewState owner;

    public ComposeLambda(WidgetViewState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.kind) {
            case 0:
                d_2 composer = (d_2) obj;
                // Masks changed with 11 (binary 1011). For example, 2 gives 2, and C() then
                // decides whether O() runs instead of rendering; 3 gives 3 and always renders.
                if ((((Number) changed).intValue() & 11) == 2 && composer.C()) {
                    composer.O();
                } else {
                    ComposeHelper.render(this.owner, new MultiMapper(22), composer, 56);
                }
                return Unit.INSTANCE;
            default:
                d_2 composer2 = (d_2) obj;
                if ((((Number) changed).intValue() & 11) != 2 || !composer2.C()) {
                    // Builds a kind-0 lambda for the same owner, registered through
                    // rememberComposableLambda under key 2056609393, then passes it with flag 6 to
                    // show.
                    LocationUtilsKt.show(ComposableLambdaHelper.rememberComposableLambda(composer2, 2056609393, new ComposeLambda(this.owner, 0)), composer2, 6);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
        }
    }
}
