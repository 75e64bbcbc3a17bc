/*
 * Copies the entered email into addressDto unchanged.
 */
package com.velvevex.common.dialog.address.add

internal class EditEmailSetter(
    private val viewModel: AccountAddAddressViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.addressDto.email = value
    }
}
