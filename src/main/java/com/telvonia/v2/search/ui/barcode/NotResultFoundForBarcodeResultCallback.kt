/*
 * Resets the view model's results whether the info dialog is confirmed or dismissed; the fragment
 * attaches it to the Empty event's no-product-found dialog.
 */
package com.telvonia.v2.search.ui.barcode

import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment

class NotResultFoundForBarcodeResultCallback(
    private val fragment: SearchWithBarcodeFragment
): BottomInfoDialogFragment.ResultCallback() {
    override fun onConfirm() {
        fragment.viewModel.resetResults()
    }

    override fun onDismiss() {
        fragment.viewModel.resetResults()
    }
}
