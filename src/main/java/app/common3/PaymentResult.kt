package app.common3

import com.velvevex.checkout.ui.CheckoutFragment
import com.velvevex.checkout.ui.payment.PaymentFragment
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity

// Moved out of CommonUtils2.kt (a grab-bag that can't compile).

/**
 * Does nothing without a listener; a listener that is not a CheckoutFragment throws
 * ClassCastException.
 */
fun notifyPaymentResult(fragment: PaymentFragment, result: Boolean?, entity: PaymentOrderEntity?) {
    val listener = fragment.stepperListener
    if (listener != null) {
        val checkoutFragment = listener as CheckoutFragment
        checkoutFragment.handleOrderPlaced(result, entity, null, null, null)
    }
}
