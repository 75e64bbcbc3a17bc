/*
 * Immutable snapshot of the OTP sheet. The view model replaces it through `copy` and always passes
 * the verification type itself.
 */
package masterpass.otp

import com.velvevex.repository.domain.cardoperations.masterpass.MasterPassValidationType

data class MasterPassOtpViewState(
    val masterPassVerificationType: MasterPassValidationType = MasterPassValidationType.PHONE_OTP_VALIDATION,
    val isLoading: Boolean = false,
    val msisdn: String = "",
    val remainingTime: Int = 0
)
