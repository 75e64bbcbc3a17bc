package com.velvevex.repository.domain.cardoperations.masterpass

/** How the wallet asks the user to confirm a step (its verify-user answer's response code). */
enum class MasterPassValidationType {
    PHONE_OTP_VALIDATION,
    BANK_OTP_VALIDATION,
    PIN_VALIDATION,
    CVV_VALIDATION,
    THREE_D_VALIDATION,
}
