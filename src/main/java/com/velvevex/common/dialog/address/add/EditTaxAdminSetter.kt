/*
 * Copies the entered tax administration into addressDto.taxAdmin as given.
 */
package com.velvevex.common.dialog.address.add

internal class EditTaxAdminSetter(
    private val viewModel: AccountAddAddressViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.addressDto.taxAdmin = value
    }
}
