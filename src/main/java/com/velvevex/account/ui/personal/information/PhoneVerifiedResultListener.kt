/*
 * Handles the "phoneValidated" fragment result. When verifyStatus is true, it clears all five
 * error fields and otpRequestState, which unblocks saving, and then reloads the profile. A missing
 * or false status changes nothing.
 */
package com.velvevex.account.ui.personal.information

import android.os.Bundle

class PhoneVerifiedResultListener(
    private val fragment: AccountPersonalInformationFragment
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, result: Bundle) {
        if (result.getBoolean("verifyStatus", false)) {
            val audioEngineState = fragment.viewModel
            audioEngineState.emailError.value = null
            audioEngineState.mobilePhoneError.value = null
            audioEngineState.lastNameError.value = null
            audioEngineState.firstNameError.value = null
            audioEngineState.secondaryPhoneError.value = null
            audioEngineState.otpRequestState.value = null
            fragment.viewModel.getPersonelInfo()
        }
    }
}
