package listeners

import android.view.View
import com.velvevex.checkout.ui.payment.creditcard.CreditCardFragment

/** Kind 0, posted once the gift card sheet's summary is in: the card page scrolls to its end, where the new total is. */
class CreditCardRunnable(val fragment: CreditCardFragment, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0 && fragment.view != null) fragment.getBinding().scrollView.fullScroll(View.FOCUS_DOWN)
    }
}
