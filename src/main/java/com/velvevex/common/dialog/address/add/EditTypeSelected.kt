/*
 * Stores the selected address type and tells the view model which of the three known types it is.
 */
package com.velvevex.common.dialog.address.add

import com.velvevex.repository.model.enums.AddressType

internal class EditTypeSelected(
    private val viewModel: AccountAddAddressViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.addressDto.type = value
        // Delivery maps to 0, invoice to 1 and both to 2. Any other string is still stored in
        // addressDto but triggers no callback.
        when (value) {
            AddressType.DELIVERY.type -> viewModel.onAddressTypeChanged(0)
            AddressType.INVOICE.type -> viewModel.onAddressTypeChanged(1)
            AddressType.DELIVERYANDINVOICE.type -> viewModel.onAddressTypeChanged(2)
        }
    }
}
