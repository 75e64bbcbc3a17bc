package app.common3

import com.velvevex.checkout.ui.CheckoutFragment
import com.velvevex.checkout.ui.payment.PaymentFragment
import com.velvevex.repository.model.hybrisdto.PaymentDetails
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity

// Moved out of CommonUtils2.kt (a grab-bag that can't compile).

/**
 * The card's details (details) go with the order to the summary step, which offers to save the
 * card. Does nothing without a listener; a listener that is not a CheckoutFragment throws
 * ClassCastException.
 */
fun notifyPaymentResult(fragment: PaymentFragment, result: Boolean?, entity: PaymentOrderEntity?, details: PaymentDetails? = null) {
    val listener = fragment.stepperListener
    if (listener != null) {
        val checkoutFragment = listener as CheckoutFragment
        checkoutFragment.handleOrderPlaced(result, entity, details, null, null)
    }
}
