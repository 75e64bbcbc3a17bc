/*
 * Payment session data; each of the four values may be null.
 */
package masterpass

data class Session(
    val msisdn: String?,
    val token: String?,
    val referenceNo: String?,
    val orderNo: String?
)
