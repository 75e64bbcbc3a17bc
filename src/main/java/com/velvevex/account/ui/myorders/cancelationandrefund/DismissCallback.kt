package com.velvevex.account.ui.myorders.cancelationandrefund

import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment

/** The answer to CONFIRM was shown: going on sends the request (SUBMIT). */
class DismissCallback(private val fragment: CancelationAndRefundFragment) : BottomInfoDialogFragment.ResultCallback() {
    override fun onConfirm() {
        fragment.viewModel.sendAction("SUBMIT")
    }
}
