/*
 * Sets or clears the company name error, depending on how the address is used.
 */
package com.velvevex.common.dialog.address.add

import com.velvevex.repository.model.enums.AddressType
import com.velvevex.telvonia.R

internal class EditCompanyError(
    private val viewModel: AccountAddAddressViewModel
) : () -> Unit {
    override fun invoke() {
        // An individual shipment or a delivery-only address needs no company, so the error is
        // cleared to an empty string. Any other type gets the empty-company message.
        if (viewModel.addressDto.shipindividual || viewModel.addressDto.type == AddressType.DELIVERY.type) {
            viewModel.companyNameError?.value = ""
        } else {
            viewModel.companyNameError?.value = viewModel.resources.getString(R.string.account_address_company_empty_error)
        }
    }
}
