/*
 * Handles the verification dialog's clicks by pushing the current input into the fragment's view
 * model. It then either starts the next step or fires an event when the view model reports an
 * error.
 */
package com.velvevex.common.dialog.verification

import android.view.View
import databinding.CheckoutBindingBase

/**
 * Click handler for the verification dialog: [action] 0 sends the OTP code to the entered
 * phone number, any other value validates the entered OTP code.
 */
class PhoneVerificationClickHandler(
    private val fragment: PhoneVerificationWithInputBottomDialogFragment,
    private val binding: CheckoutBindingBase,
    private val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                val viewModel = fragment.viewModel
                viewModel.onPhoneNumberChanged(binding.phoneNumberEditText.getRawText().toString())
                // The error is read after onPhoneNumberChanged, so it reflects the number just
                // entered; a non-null message fires closeChannel instead of sending.
                if (viewModel.stateObserver.value.userVerificationErrorInfo.phoneNumberErrorMessage == null)
                    viewModel.sendOtp()
                else viewModel.closeChannel.triggerEvent(Unit)
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.onOtpCodeChanged(binding.verificationCode.text.toString())
                // The OTP branch follows the same order: a non-null error fires validatedChannel
                // rather than validating.
                if (viewModel.stateObserver.value.userVerificationErrorInfo.otpCodeErrorMessage == null)
                    viewModel.validateOtp()
                else viewModel.validatedChannel.triggerEvent(Unit)
            }
        }
    }
}
