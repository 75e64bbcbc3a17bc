package app.common.runnable

import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundFragment

/**
 * DispatchTask's kind 28 (the decompiled dispatcher stays out, see the README): scrolls the
 * cancel/return page's product list to its end.
 */
class DispatchTaskCancelRefund(val fragment: CancelationAndRefundFragment) : Runnable {
    override fun run() {
        val adapter = fragment.getBinding().recyclerView.getAdapter()
        // The adapter is asserted non-null, so running this before an adapter is set
        // throws NullPointerException. The item count is passed as is; 12 items give 12.
        fragment.getBinding().recyclerView.smoothScrollToPosition(adapter!!.getItemCount())
    }
}
