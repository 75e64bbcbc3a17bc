/*
 * Pairs a nullable phone number with a nullable OTP code as one value.
 */
package verification.dto

data class UserVerificationInfo(
    val phoneNumber:String?,
    val otpCode:String?
)
