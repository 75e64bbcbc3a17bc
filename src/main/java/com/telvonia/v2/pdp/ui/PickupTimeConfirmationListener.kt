/*
 * Handles the positive button of the pickup-time dialog by asking the fragment's view model to go
 * to pickup from store.
 */
package com.telvonia.v2.pdp.ui

import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener

class PickupTimeConfirmationListener(
    private val fragment: ProductDetailFragment,
) : SelriViaDialogListener() {

    override fun onPositiveClick() {
        fragment.viewModel.navigateToPickupFromStore()
    }
}
