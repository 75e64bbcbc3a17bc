/*
 * Copies the entered open-address text into addressDto.content as given.
 */
package com.velvevex.common.dialog.address.add

internal class EditOpenAddressSetter(
    private val viewModel: AccountAddAddressViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.addressDto.content = value
    }
}
