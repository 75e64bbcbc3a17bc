/*
 * Sets addressDto.type to the combined delivery-and-invoice type, without calling
 * onAddressTypeChanged.
 */
package com.velvevex.common.dialog.address.add

import com.velvevex.repository.model.enums.AddressType

internal class EditTypeDefault(
    private val viewModel: AccountAddAddressViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.addressDto.type = AddressType.DELIVERYANDINVOICE.type
    }
}
