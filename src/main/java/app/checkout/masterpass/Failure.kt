/*
 * A payment result holding an error text or a string resource id.
 */
package app.checkout.masterpass

data class Failure(
    val errorMessage: String?,
    val errorMessageResId: Int? = null,
) : PaymentResult()
