/*
 * Handles the clicks of a save-credit-card form, with the type given at construction choosing the
 * action. Type 0 asks the view model to send a one-time code to the phone number. Any other type
 * clears both errors and revalidates both inputs through the view model. It then either moves
 * focus to the field in error, shows a toast, or calls saveCreditCard.
 */
package com.velvevex.checkout.ui.summary

import android.view.View
import binding.FragmentSaveCreditCartBottomBinding as FormItemBinding
import com.velvevex.checkout.R

class SaveCreditCardClickListener(private val fragment: SaveCreditCardBottomFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The phone number is "5" followed by the unmasked text of the second input, the
                // same form that saveCreditCard receives.
                fragment.viewModel.sendOTP("5" + (fragment.binding as FormItemBinding).secondMaskedInput.rawText)
            }
            else -> {
                // Clearing the errors first keeps a stale error from an earlier click from
                // steering focus below.
                fragment.viewModel.phoneError.value = null
                fragment.viewModel.smsCodeError.value = null

                fragment.viewModel.onPhoneTextChanged((fragment.binding as FormItemBinding).secondMaskedInput.text.toString())
                fragment.viewModel.onSmsCodeTextChanged((fragment.binding as FormItemBinding).firstMaskedInput.text.toString())

                if (fragment.viewModel.canSubmit()) {
                    // The phone error is checked before the SMS code error, so the phone field
                    // wins focus when both are set.
                    if (fragment.viewModel.phoneError.value != null) {
                        (fragment.binding as FormItemBinding).secondMaskedInput.requestFocus()
                    } else {
                        if (fragment.viewModel.smsCodeError.value != null) {
                            // isFormValid and isOtpSent must hold a value here, or the !!
                            // throws.
                            if (fragment.viewModel.isFormValid.value!!) {
                                (fragment.binding as FormItemBinding).firstMaskedInput.requestFocus()
                            }
                        } else {
                            if (!fragment.viewModel.isOtpSent.value!!) {
                                fragment.showToast(fragment.resources.getString(R.string.otp_ok_button_enabled_message))
                            }
                        }
                    }
                } else {
                    // This runs only when canSubmit() returns false, passing the first input's raw
                    // text as the code.
                    fragment.viewModel.saveCreditCard((fragment.binding as FormItemBinding).firstMaskedInput.rawText!!, "5" + (fragment.binding as FormItemBinding).secondMaskedInput.rawText)
                }
            }
        }
    }
}
