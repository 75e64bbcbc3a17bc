/*
 * Calls one of two item renderers with the same captured state, index, selection dispatcher and
 * modifier each time it is invoked with a composer. The kind chosen at construction picks the
 * renderer: 0 and 1 go to UiHelpers.renderItem, and every other value goes to renderItemVariant.
 * The incoming changed argument is not read; the stored flags are used instead.
 */
package app.compose.lambda;

import androidx.compose.runtime.d_2;

import app.compose.util.UiHelpers;

import callbacks.TwoArgCallback;

import collections.Unit;

import composition.ComposeUtils;

import lambdas.LambdaDispatcher;

import modifier.ComposeModifier;

public final class ComposeLambda implements TwoArgCallback {

    public final int kind;
    public final SelectionDialogState state;
    public final int index;
    public final LambdaDispatcher onSelectionChanged;
    public final ComposeModifier onClick;
    /**
     * Captured changed flags; each call ORs in 1 before passing them through
     * ComposeUtils.updateChangedFlags, so 6 becomes 7.
     */
    public final int $$changed;

    public ComposeLambda (SelectionDialogState selectionDialogState, int index, LambdaDispatcher lambdaDispatcher, ComposeModifier composeModifier, int changed, int kind) {
        this.kind = kind;
        this.state = selectionDialogState;
        this.index = index;
        this.onSelectionChanged = lambdaDispatcher;
        this.onClick = composeModifier;
        this.$$changed = changed;
    }


    @Override
    public final Object invoke(Object composer, Object changed) {
        // Cases 0 and 1 make the same call, and case 2 and the default make the same call.
        switch (this.kind) {
            case 0:
                UiHelpers.renderItem(this.state, this.index, this.onSelectionChanged, this.onClick, (d_2) composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                UiHelpers.renderItem(this.state, this.index, this.onSelectionChanged, this.onClick, (d_2) composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                UiHelpers.renderItemVariant(this.state, this.index, this.onSelectionChanged, this.onClick, (d_2) composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                UiHelpers.renderItemVariant(this.state, this.index, this.onSelectionChanged, this.onClick, (d_2) composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
