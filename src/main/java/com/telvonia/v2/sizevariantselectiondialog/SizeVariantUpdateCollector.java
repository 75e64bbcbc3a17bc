/*
 * Renders each SizeVariantSelectionViewState emitted to it onto the size-variant dialog. emit
 * submits the size list to the dialog's variant adapter and shows the selected item's warning and
 * value through the binding. It refreshes the header only when the state carries header info, then
 * expands the bottom sheet before recalculating its height.
 */
package com.telvonia.v2.sizevariantselectiondialog;

import com.telvonia.v2.databinding.DialogSizeVariantSelectionBinding;

import android.view.View;


import com.telvonia.v2.pdp.domain.model.ProductHeaderInfo;
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem;

import kotlin.coroutines.Continuation;

import app.forms.ViewExtensionsKt;

import app.pdp.state.ProductHeaderInfoViewState;

import kotlin.Unit;

import sizevariant.SizeVariantSelectionViewState;

import kotlinx.coroutines.flow.FlowCollector;

public final class SizeVariantUpdateCollector implements FlowCollector<Object> {
    public final SizeVariantSelectionDialog dialog;

    public SizeVariantUpdateCollector(SizeVariantSelectionDialog sizeVariantSelectionDialog) {
        this.dialog = sizeVariantSelectionDialog;
    }

    @Override
    public final Object emit(Object sizeVariantSelectionViewState, Continuation<? super Unit> continuation) {
        SizeVariantSelectionViewState sizeVariantSelectionViewState2 = (SizeVariantSelectionViewState) sizeVariantSelectionViewState;
        SizeVariantSelectionDialog sizeVariantSelectionDialog = this.dialog;
        sizeVariantSelectionDialog.getVariantAdapter().submitList(sizeVariantSelectionViewState2.getSizeVariants());
        DialogSizeVariantSelectionBinding productDetailBinding = sizeVariantSelectionDialog.requireBinding();
        VariantItem variantItem = sizeVariantSelectionViewState2.getSelectedVariantItem();
        String warning = null;
        // The warning row is hidden when there is no selected item, when its warning is null, or
        // when the warning is empty; for example, a warning of "" gives GONE, and the text below
        // is set to "".
        productDetailBinding.warningContainer.setVisibility((variantItem != null ? variantItem.getWarning() : null) == null || (variantItem != null ? variantItem.getWarning() : null).length() == 0 ? View.GONE : View.VISIBLE);
        if (variantItem != null) {
            warning = variantItem.getWarning();
        }
        // A null warning becomes empty text, so a hidden row never keeps an older warning.
        if (warning == null) {
            warning = "";
        }
        productDetailBinding.warningText.setText(warning);
        DialogSizeVariantSelectionBinding productDetailBinding3 = sizeVariantSelectionDialog.requireBinding();
        String variantValue = variantItem != null ? variantItem.getValue() : null;
        // Without a selected item the title is cleared rather than left at the previous value.
        if (variantValue == null) {
            variantValue = "";
        }
        productDetailBinding3.titleText.setText(variantValue);
        ProductHeaderInfo productHeaderInfo = sizeVariantSelectionViewState2.getProductHeaderInfo();
        // A null header leaves the header view showing whatever state it was last given.
        if (productHeaderInfo != null) {
            sizeVariantSelectionDialog.requireBinding().headerInfo.setViewState(new ProductHeaderInfoViewState(productHeaderInfo));
        }
        // Expansion happens before the height update on every emission, including ones that change
        // nothing.
        ViewExtensionsKt.expandBottomSheet(sizeVariantSelectionDialog);
        // Every emission starts another height update.
        sizeVariantSelectionDialog.updateBottomSheetActualHeight();
        return Unit.INSTANCE;
    }
}
