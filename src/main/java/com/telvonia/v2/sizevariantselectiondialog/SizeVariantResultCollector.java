package com.telvonia.v2.sizevariantselectiondialog;

import app.ui.text.AppEventFlusher;

import kotlin.Pair;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import app.coroutines.Continuation2;

public final class SizeVariantResultCollector implements FlowCollector {
    public final SizeVariantSelectionDialog dialog;

    public SizeVariantResultCollector(SizeVariantSelectionDialog sizeVariantSelectionDialog) {
        this.dialog = sizeVariantSelectionDialog;
    }

    @Override
    public final Object emit(Object sizeVariantSelectionDialogResult, Continuation2 continuation) {
        // Any result other than VariantSelected fails the cast. The value goes under the result
        // key with the request key, and a parent listener must use both strings.
        this.dialog.getParentFragmentManager().a0(AppEventFlusher.bundleOf(new Pair[]{new Pair("size_variant_selection_dialog_result", (SizeVariantSelectionDialogResult.VariantSelected) sizeVariantSelectionDialogResult)}), "size_variant_selection_dialog_request");
        return Unit.INSTANCE;
    }
}
