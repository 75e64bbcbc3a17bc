package com.velvevex.authentication.ui.register

/**
 * Callback form that writes the given text into phoneNumberError.
 */
class PhoneNumberErrorSetter(
    private val viewModel: RegisterViewModel
) : (String) -> Unit {
    override fun invoke(error: String) {
        viewModel.phoneNumberError.value = error
    }

}
