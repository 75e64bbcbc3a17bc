/*
 * In a verification dialog, the negative button resets the view model's results, and the positive
 * one passes the URL and the fragment's storeInfo to the deep link navigator.
 */
package com.telvonia.v2.search.ui.barcode

import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener

class StoreRedirectListener(
    private val fragment:SearchWithBarcodeFragment,
    private val url:String
):SelriViaDialogListener() {
    override fun onNegativeClick() {
        fragment.viewModel.resetResults()
    }

    override fun onPositiveClick() {
        fragment.deeplinkNavigator.handleDeepLink(url, fragment.storeInfo)
    }
}
