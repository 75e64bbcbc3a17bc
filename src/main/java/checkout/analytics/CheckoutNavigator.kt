package checkout.analytics

import com.velvevex.repository.model.hybrisdto.PaymentDetails
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity

/**
 * What the checkout steps ask of the stepper that hosts them (CheckoutFragment): move on a step,
 * report the placed order, show the progress.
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
}
