/*
 * Runs when the register button is tapped and checks, in order, login state, first name, surname,
 * email, password strength, phone and consent. Each check writes a message into that field's error
 * value on the view model, which the screen observes. A check that passes clears its error before
 * the next one runs. Only a full pass reaches sendOtp, whose otpSent result opens the phone
 * verification dialog.
 */
package com.velvevex.authentication.ui.register

import android.view.View
import com.velvevex.authentication.R
import app.common3.isAlphabeticText
import app.common.sheet.createValidator
import validation2.PresetRule
import validation.PasswordStrengthChecker

// Validates the form field by field and stops at the first invalid one; sends the OTP when all pass.
class RegisterButtonListener(private val fragment: RegisterFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = fragment.viewModel
        // A logged-in user gets resultEvent, which closes the screen, and nothing is validated.
        if (viewModel.tokenInfo.isLogin()) {
            viewModel.resultEvent.call()
            return
        }
        val resources = viewModel.resources

        if (viewModel.firstname.value.isNullOrEmpty()) {
            viewModel.nameError.value = resources.getStringResource(R.string.register__name_required_message)
            return
        }
        // Clearing after each passing check removes a message left by an earlier tap.
        viewModel.nameError.value = null
        if (!viewModel.firstname.value!!.isAlphabeticText()) {
            viewModel.nameError.value = resources.getStringResource(R.string.common__name_invalid_message)
            return
        }
        viewModel.nameError.value = null

        if (viewModel.surname.value.isNullOrEmpty()) {
            viewModel.surnameError.value = resources.getStringResource(R.string.register__surname_required_message)
            return
        }
        viewModel.surnameError.value = null
        if (!viewModel.surname.value!!.isAlphabeticText()) {
            viewModel.surnameError.value = resources.getStringResource(R.string.common__last_name_invalid_message)
            return
        }
        viewModel.surnameError.value = null

        val emailValidator = viewModel.email.value.orEmpty().trim().createValidator()
        emailValidator.addRequiredRule(resources.getStringResource(R.string.register__email_required_message))
        emailValidator.addEmailRule(resources.getStringResource(R.string.register__email_invalid_message))
        // The validator reports only through these callbacks, so the result is read back from
        // emailError below.
        emailValidator.onError { viewModel.emailError.value = it }
        emailValidator.onSuccess { viewModel.emailError.value = null }
        emailValidator.validate()
        if (viewModel.emailError.value != null) {
            return
        }

        val password = viewModel.password.value.orEmpty()
        // The level is stored on the view model before it is tested, and any failure stops the
        // submit.
        viewModel.passwordLevel.value = PasswordStrengthChecker.check(password)
        if (viewModel.passwordLevel.value!!.hasFailure()) {
            return
        }

        val phone = viewModel.phoneInput.value.toString()
        // The untouched input mask and an empty input both count as a missing phone number.
        if (phone != "(5__)___-__-__" && phone != "") {
            // Dashes, underscores, brackets and spaces are removed first, so "(532)123-45-67" is
            // validated as "5321234567".
            val phoneValidator = Regex("[\\-_() ]").replace(phone, "").trim().createValidator()
            phoneValidator.addExactLengthRule(resources.getStringResource(R.string.register__phone_length_message))
            phoneValidator.addRule(PresetRule(resources.getStringResource(R.string.register__phone_number_message), 8))
            phoneValidator.onError { viewModel.phoneError.value = it }
            phoneValidator.onSuccess { viewModel.phoneError.value = null }
            phoneValidator.validate()
        } else {
            viewModel.phoneError.value = resources.getStringResource(R.string.register__phone_required_message)
        }
        // As with email, the phone result is read back from phoneError, which either branch above
        // has set.
        if (viewModel.phoneError.value != null) {
            return
        }

        // This stripped number is kept on the view model for sendOtp and for the verification
        // dialog's arguments.
        viewModel.phoneNumber = Regex("[(,),-[\\s]_]").replace(viewModel.phoneInput.value!!, "")
        // It must have exactly 10 characters and start with 5, as in 5321234567.
        if (viewModel.phoneNumber.startsWith("5")
            && viewModel.phoneNumber.isNotEmpty()
            && viewModel.phoneNumber.length == 10
        ) {
            viewModel.phoneError.value = null
            // An unset consent value is treated like an unchecked box.
            if (viewModel.kvkkChecked.value == null ||
                viewModel.kvkkChecked.value == false
            ) {
                viewModel.kvkkError.value =
                    resources.getStringResource(R.string.register__kvkk_check_required_message)
            } else {
                viewModel.kvkkError.value = null
                viewModel.sendOtp(viewModel.phoneNumber)
            }
        } else {
            viewModel.phoneError.value = resources.getStringResource(R.string.common__phone_invalid_message)
        }
    }
}
