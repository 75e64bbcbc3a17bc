/*
 * Copies the entered tax number into addressDto.taxNumber as given.
 */
package com.velvevex.common.dialog.address.add

internal class EditTaxNumberSetter(
    private val viewModel: AccountAddAddressViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.addressDto.taxNumber = value
    }
}
