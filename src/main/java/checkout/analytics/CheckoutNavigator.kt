package checkout.analytics

import com.velvevex.repository.model.hybrisdto.PaymentDetails
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity

/**
 * What the checkout steps ask of the stepper that hosts them (CheckoutFragment): move on a step,
 * report the placed order, show the progress, hear that the summary is bound.
 */
interface CheckoutNavigator {
    fun updateStepState(isVisible: Boolean, isSubmit: Boolean)

    fun handleOrderPlaced(
        isSuccess: Boolean?,
        order: PaymentOrderEntity?,
        details: PaymentDetails?,
        orderId: String?,
        isGuestUser: Boolean?
    )

    fun setProgressVisible(isVisible: Boolean)

    /** The summary step has bound the placed order; the stepper (CheckoutFragment) has nothing more to do then. */
    fun stepComplete() {}
}
