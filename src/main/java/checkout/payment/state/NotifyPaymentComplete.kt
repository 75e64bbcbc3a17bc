package checkout.payment.state

/**
 * Dialog event sent when the card payment is done: the payment step goes back to its list of
 * payment types.
 */
object NotifyPaymentComplete : DialogEvent()
