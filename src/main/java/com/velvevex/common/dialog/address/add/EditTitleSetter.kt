/*
 * Copies the entered title into addressDto.title as given.
 */
package com.velvevex.common.dialog.address.add

internal class EditTitleSetter(
    private val viewModel: AccountAddAddressViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.addressDto.title = value
    }
}
