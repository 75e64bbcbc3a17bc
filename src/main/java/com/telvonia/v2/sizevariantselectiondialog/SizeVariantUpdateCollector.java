package com.telvonia.v2.sizevariantselectiondialog;

import binding.ProductDetailBinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.telvonia.v2.pdp.domain.model.ProductHeaderInfo;
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem;
import com.telvonia.v2.pdp.ui.variants.ui.sizevariant.SizeVariantAdapter;

import app.coroutines.Continuation2;

import app.forms.ViewExtensionsKt;

import app.pdp.state.ProductHeaderInfoViewState;

import collections.Lazy;
import kotlin.Unit;

import sizevariant.SizeVariantSelectionViewState;

import kotlinx.coroutines.flow.FlowCollector;

import com.telvonia.androidcore.viewextensions.FragmentExtensionsKt;

public final class SizeVariantUpdateCollector implements FlowCollector {
    public final SizeVariantSelectionDialog dialog;

    public SizeVariantUpdateCollector(SizeVariantSelectionDialog sizeVariantSelectionDialog) {
        this.dialog = sizeVariantSelectionDialog;
    }

    @Override
    public final Object emit(Object sizeVariantSelectionViewState, Continuation2 continuation) {
        SizeVariantSelectionViewState sizeVariantSelectionViewState2 = (SizeVariantSelectionViewState) sizeVariantSelectionViewState;
        SizeVariantSelectionDialog sizeVariantSelectionDialog = this.dialog;
        ((SizeVariantAdapter) ((Lazy) sizeVariantSelectionDialog.lazyValue).getValue()).submitList(sizeVariantSelectionViewState2.sizeVariants);
        ProductDetailBinding productDetailBinding = sizeVariantSelectionDialog.getBinding();
        VariantItem variantItem = sizeVariantSelectionViewState2.selectedVariantItem;
        String str = null;
        ((LinearLayout) productDetailBinding.innerBinding.container).setVisibility((variantItem != null ? variantItem.warning : null) == null || (variantItem != null ? variantItem.warning : null).length() == 0 ? 8 : 0);
        if (variantItem != null) {
            str = variantItem.warning;
        }
        // A null warning becomes empty text, so text from an earlier state does not linger.
        if (str == null) {
            str = "";
        }
        ((AppCompatTextView) productDetailBinding.innerBinding.content).setText(str);
        ProductDetailBinding productDetailBinding3 = sizeVariantSelectionDialog.getBinding();
        String str2 = variantItem != null ? variantItem.header : null;
        if (str2 == null) {
            str2 = "";
        }
        productDetailBinding3.titleText.setText(str2);
        ProductHeaderInfo productHeaderInfo = sizeVariantSelectionViewState2.productHeaderInfo;
        // A null header leaves the previously shown header info in place.
        if (productHeaderInfo != null) {
            sizeVariantSelectionDialog.getBinding().headerInfo.setViewState(new ProductHeaderInfoViewState(productHeaderInfo));
        }
        ViewExtensionsKt.expandBottomSheet(sizeVariantSelectionDialog);
        // Every emission launches another lifecycle-bound height update.
        FragmentExtensionsKt.launchAndRepeatWithViewLifecycle(sizeVariantSelectionDialog, new SizeVariantSelectionDialog$updateBottomSheetActualHeight$1(sizeVariantSelectionDialog, null));
        return Unit.INSTANCE;
    }
}
