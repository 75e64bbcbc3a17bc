/*
 * Holds an optional title and description for one payment option.
 */
package app.checkout.model

data class CheckoutPaymentOptionInfo(
    val title: String?,
    val description: String?
)
