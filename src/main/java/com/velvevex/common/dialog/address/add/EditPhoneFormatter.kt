package com.velvevex.common.dialog.address.add

/**
 * For example, "0 532 123 45 67" ends up as "5321234567" in phoneNumber.
 */
internal class EditPhoneFormatter(
    private val viewModel: AccountAddAddressViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Keeps only the digits and drops the leading one.
        val digits = value.filter { it.isDigit() }
        viewModel.phoneNumber.value = digits.drop(1)
    }
}
