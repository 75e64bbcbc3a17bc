package com.velvevex.cart.ui

import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener
import com.velvevex.repository.model.entities.home.ProductItemEntity

/**
 * The two buttons differ only in the flag passed to removeProduct: action sends false, negative
 * sends true. Keep that mapping when changing either.
 */
class ConfirmRemovalListener(val cartFragment: CartFragment, val entity: ProductItemEntity) : SelriViaDialogListener() {

    /**
     * Action click on the removal verification dialog: forwards the product to
     * [CartViewModel.removeProduct] with `false`.
     */
    override fun onActionClick() {
        cartFragment.getViewModel().removeProduct(entity, false)
    }

    /**
     * Negative click on the removal verification dialog: forwards the product to
     * [CartViewModel.removeProduct] with `true`.
     */
    override fun onNegativeClick() {
        cartFragment.getViewModel().removeProduct(entity, true)
    }

}
