/*
 * Compose content lambda for a list dialog page. On each composition it reads the fragment's
 * navigation arguments and the current item list, then hands both to DialogContent.ListDialogBody.
 * Alongside them go callbacks bound to the fragment and to its ListSearchViewModel. The fragment
 * and the item holder are fixed at construction.
 */
package com.velvevex.common.v2.compose.dialogs;

import app.compose.lambdas2.DialogButtonCallbacks;
import app.compose.lambdas2.DialogFragmentArgs;

import functions.TwoArgCallback;

import state.BooleanLiveData;

import androidx.compose.runtime.Composer;

import app.dialog.list.ListSearchViewModel;

import java.util.List;

import collections.Unit;

public final class DialogPageContent implements TwoArgCallback {

    public final DialogFragment fragment;
    /**
     * Despite the type name, its value is cast to List on every recomposition, so it must hold a
     * List or null.
     */
    public final BooleanLiveData itemsState;

    public DialogPageContent(DialogFragment fragment, BooleanLiveData itemsState) {
        this.fragment = fragment;
        this.itemsState = itemsState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int changed = ((Number) o2).intValue();
        // Masking with 0b1011 and finding 0b0010 means the inputs are reported unchanged; with a
        // skipping composer the previous output is kept and nothing below runs.
        if ((changed & 0b1011) == 0b0010 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The arguments are read again on every recomposition rather than cached, so the body
            // always sees the fragment's current navigation arguments.
            final DialogFragmentArguments arguments = ((DialogFragmentArgs) fragment.navArgs.getValue()).dialogArguments;
            final List items = (List) itemsState.getValue();
            // Search, selection and reselection go to the view model methods named in each
            // binding; the four DialogButtonCallbacks, indices 0 to 3, and the bottom-sheet expand
            // binding all target the fragment.
            DialogContent.ListDialogBody(
                    null,
                    items,
                    arguments,
                    new DialogFragment$PageContent$1$1(1, fragment.getViewModel(), ListSearchViewModel.class, "onSearch", "onSearch(Ljava/lang/String;)V", 0),
                    new DialogFragment$PageContent$1$2(1, fragment.getViewModel(), ListSearchViewModel.class, "onSelectionChanged", "onSelectionChanged(I)V", 0),
                    new DialogFragment$PageContent$1$3(1, fragment.getViewModel(), ListSearchViewModel.class, "onReselection", "onReselection(I)V", 0),
                    new DialogButtonCallbacks(fragment, 0),
                    new DialogButtonCallbacks(fragment, 1),
                    new DialogButtonCallbacks(fragment, 2),
                    new DialogFragment$PageContent$1$4(0, fragment, DialogFragment.class, "setBottomSheetStateExpanded", "setBottomSheetStateExpanded()V", 0),
                    new DialogButtonCallbacks(fragment, 3),
                    composer,
                    576, 0
            );
        }
        return Unit.INSTANCE;
    }
}
