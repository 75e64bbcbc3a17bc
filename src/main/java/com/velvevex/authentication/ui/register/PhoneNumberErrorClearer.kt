package com.velvevex.authentication.ui.register

/**
 * Callback form that sets phoneNumberError to null, clearing the error.
 */
class PhoneNumberErrorClearer(
    private val viewModel: RegisterViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.phoneNumberError.value = null
    }

}
