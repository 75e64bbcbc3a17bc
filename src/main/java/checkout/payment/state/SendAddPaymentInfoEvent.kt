package checkout.payment.state

/**
 * Dialog event wrapping a PaymentAnalyticsModel, which itself may be null.
 */
data class SendAddPaymentInfoEvent(
    val paymentAnalyticsModel: PaymentAnalyticsModel?
) : DialogEvent()
