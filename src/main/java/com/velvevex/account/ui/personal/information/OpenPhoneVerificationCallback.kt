/*
 * Receives the phone-verification dialog's result and stores it in phoneVerified, with null
 * counted as false. When the phone is verified and finishOnVerified is set, it goes on to
 * savePersonalInformation, which otpRequestState can still block.
 */
package com.velvevex.account.ui.personal.information

import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogFragment

class OpenPhoneVerificationCallback(
    private val fragment: AccountPersonalInformationFragment,
    private val finishOnVerified: Boolean
) : PhoneVerificationBottomDialogFragment.Callback() {

    override fun onResult(result: Boolean?) {
        val verified = result == true
        val audioEngineState = fragment.viewModel
        audioEngineState.phoneVerified.setValue(verified)
        if (verified && finishOnVerified) {
            audioEngineState.savePersonalInformation()
        }
    }
}
