/*
 * Copies the entered last name into addressDto.lName.
 */
package com.velvevex.common.dialog.address.add

internal class EditLastNameSetter(
    private val viewModel: AccountAddAddressViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.addressDto.lName = value
    }
}
