/*
 * A payment result for a completed payment, carrying the order id sent to the parent.
 */
package app.checkout.masterpass

data class Success(val orderId: String) : PaymentResult()
