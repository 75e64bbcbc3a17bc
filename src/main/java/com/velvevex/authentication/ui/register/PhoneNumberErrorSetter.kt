package com.velvevex.authentication.ui.register

import register.RegisterViewModel

/**
 * Callback form that writes the given text into the phone error (phoneError).
 */
class PhoneNumberErrorSetter(
    private val viewModel: RegisterViewModel
) : (String) -> Unit {
    override fun invoke(error: String) {
        viewModel.phoneError.value = error
    }

}
