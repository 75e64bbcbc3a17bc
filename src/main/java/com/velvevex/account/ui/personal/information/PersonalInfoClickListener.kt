/*
 * Handles two button actions of the form: action 0 requests a code with no save afterwards, and
 * any other action either verifies or saves.
 */
package com.velvevex.account.ui.personal.information

import android.view.View

class PersonalInfoClickListener(
    private val fragment: AccountPersonalInformationFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val audioEngineState = fragment.viewModel
                // A non-null otpRequestState means no new code is requested, so repeated taps send
                // nothing until it is reset.
                if (audioEngineState.otpRequestState.value == null) {
                    audioEngineState.sendOtp(false)
                }
            }

            else -> {
                val audioEngineState = fragment.viewModel
                // A code is needed when phoneVerified is explicitly false or the stripped phone
                // differs from originalPhone; a null phoneVerified with an unchanged phone goes
                // straight to saving.
                if (audioEngineState.phoneVerified.value == false || audioEngineState.originalPhone != audioEngineState.getNormalizedPhone()) {
                    if (audioEngineState.otpRequestState.value == null) {
                        audioEngineState.sendOtp(true)
                    }
                } else {
                    audioEngineState.savePersonalInformation()
                }

            }
        }
    }
}
