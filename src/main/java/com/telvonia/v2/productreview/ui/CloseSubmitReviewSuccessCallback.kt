package com.telvonia.v2.productreview.ui

import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment

/**
 * onConfirm does nothing, so closing that info dialog triggers no further action.
 */
class CloseSubmitReviewSuccessCallback : BottomInfoDialogFragment.ResultCallback() {
    override fun onConfirm() {}
}
