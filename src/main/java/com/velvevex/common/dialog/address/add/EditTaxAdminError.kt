package com.velvevex.common.dialog.address.add

import com.velvevex.repository.model.enums.AddressType
import com.velvevex.telvonia.R

/**
 * Sets or clears the tax administration error according to the address kind.
 */
internal class EditTaxAdminError(
    private val viewModel: AccountAddAddressViewModel
) : () -> Unit {
    override fun invoke() {
        // An individual shipment or a delivery-only address does not need a tax administration, so
        // the error is cleared to an empty string. Invoice or combined types get the empty-field
        // message.
        if (viewModel.addressDto.shipindividual || viewModel.addressDto.type == AddressType.DELIVERY.type) {
            viewModel.taxAdministrationError?.value = ""
        } else {
            viewModel.taxAdministrationError?.value =
                viewModel.resources.getString(R.string.account_address_tax_administration_empty_error)
        }
    }
}
