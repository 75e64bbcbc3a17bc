/*
 * Resets the view model's results whether the info dialog is confirmed or dismissed; the fragment
 * attaches it to dialog events other than Empty.
 */
package com.telvonia.v2.search.ui.barcode

import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment

class BarcodeScreenInfoResultCallback(
    private val fragment: SearchWithBarcodeFragment
):BottomInfoDialogFragment.ResultCallback() {
    override fun onConfirm() {
        fragment.viewModel.resetResults()
    }

    override fun onDismiss() {
        fragment.viewModel.resetResults()
    }
}
