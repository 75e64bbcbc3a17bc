/*
 * Stores the entered value in addressDto.tcno and sets tcNoEdited to true on every call, even when
 * the value is unchanged.
 */
package com.velvevex.common.dialog.address.add

internal class EditTcNoSetter(
    private val viewModel: AccountAddAddressViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.addressDto.tcno = value
        viewModel.tcNoEdited.value = true
    }
}
