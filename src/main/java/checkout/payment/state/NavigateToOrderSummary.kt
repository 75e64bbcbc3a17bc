package checkout.payment.state

import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity

/**
 * Dialog event carrying a PaymentOrderEntity, exposed under the name productOrderEntity.
 */
data class NavigateToOrderSummary(
    val productOrderEntity: PaymentOrderEntity
) : DialogEvent()
