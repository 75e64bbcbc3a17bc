package checkout.payment.state

/**
 * Dialog event sent when a card payment fails: the payment step reports a failed payment with no
 * order. It carries nothing, so one instance serves every send.
 */
object SetCheckoutFlag : DialogEvent()
