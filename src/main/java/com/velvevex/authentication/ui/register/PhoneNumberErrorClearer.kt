package com.velvevex.authentication.ui.register

import register.RegisterViewModel

/**
 * Callback form that sets the phone error (phoneError) to null, clearing the error.
 */
class PhoneNumberErrorClearer(
    private val viewModel: RegisterViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.phoneError.value = null
    }

}
