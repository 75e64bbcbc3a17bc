package app.coupon

import android.view.View
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import com.velvevex.account.ui.coupon.CouponFragment

/**
 * The coupon list's observer of its view model's state (kind 0: the progress view shows while
 * loading) and errors (kind 1: shown as the screen's other errors are).
 */
class CouponObserver(val fragment: CouponFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> when (value as ViewState) {
                is LoadingState -> fragment.getBinding().relativeBinding.rootLayout.visibility = View.VISIBLE
                is IdleState -> fragment.getBinding().relativeBinding.rootLayout.visibility = View.GONE
                else -> Unit
            }
            else -> fragment.handleError(value as ErrorData)
        }
    }
}
