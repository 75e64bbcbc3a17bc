/*
 * Copies the entered first name into addressDto.fName.
 */
package com.velvevex.common.dialog.address.add

internal class EditFirstNameSetter(
    private val viewModel: AccountAddAddressViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.addressDto.fName = value
    }
}
