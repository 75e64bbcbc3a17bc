package app.checkout.masterpass

/**
 * Outcome of the Masterpass 3-D Secure page: Success with the order id, or Failure with a message.
 */
sealed class PaymentResult
