/*
 * Pairs two nullable Int error values, one for the phone number and one for the OTP code.
 */
package verification.dto

data class UserVerificationErrorInfo(
    val phoneNumberError : Int?,
    val otpCodeError : Int?
)
