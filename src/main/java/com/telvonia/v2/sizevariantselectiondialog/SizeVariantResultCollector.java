/*
 * Forwards each size-variant result emitted by the dialog's flow to its parent FragmentManager as
 * a fragment result.
 */
package com.telvonia.v2.sizevariantselectiondialog;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class SizeVariantResultCollector implements FlowCollector<Object> {
    public final SizeVariantSelectionDialog dialog;

    public SizeVariantResultCollector(SizeVariantSelectionDialog sizeVariantSelectionDialog) {
        this.dialog = sizeVariantSelectionDialog;
    }

    @Override
    public final Object emit(Object sizeVariantSelectionDialogResult, Continuation<? super Unit> continuation) {
        // The value is cast to VariantSelected and stored in a Bundle under the result key, paired
        // with the request key a listener must use; an emission of any other type throws
        // ClassCastException before anything is set.
        this.dialog.getParentFragmentManager().setFragmentResult("size_variant_selection_dialog_request", BundleKt.bundleOf(new Pair[]{new Pair("size_variant_selection_dialog_result", (SizeVariantSelectionDialogResult.VariantSelected) sizeVariantSelectionDialogResult)}));
        return Unit.INSTANCE;
    }
}
