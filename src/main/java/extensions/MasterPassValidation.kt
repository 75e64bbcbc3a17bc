package extensions

import com.masterpass.response.ServiceResult
import com.velvevex.repository.domain.cardoperations.masterpass.MasterPassValidationType

/**
 * The validation the wallet's answer asks for, by its response code (as CoreHelper.toValidationType
 * reads it); null for a code that asks for none.
 */
fun ServiceResult.toMasterPassValidationType(): MasterPassValidationType? = when (responseCode) {
    "5007", "5002" -> MasterPassValidationType.PIN_VALIDATION
    "5010" -> MasterPassValidationType.THREE_D_VALIDATION
    "5001" -> MasterPassValidationType.BANK_OTP_VALIDATION
    "5008" -> MasterPassValidationType.PHONE_OTP_VALIDATION
    "5013" -> MasterPassValidationType.CVV_VALIDATION
    else -> null
}
