/*
 * Handles a district pick. A real value is stored with its display name, while the
 * "emptyNeighBourHood" marker clears the selection and shows the missing-district error.
 */
package com.velvevex.common.dialog.address.add

import com.velvevex.telvonia.R

internal class EditDistrictSelected(
    private val viewModel: AccountAddAddressViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        val shouldReset = value == "emptyNeighBourHood"
        if (!shouldReset) {
            viewModel.addressDto.district = value
            viewModel.districtName = viewModel.address?.location?.district?.name.toString()
        } else {
            // Town and district are both reset before updateFormValidity runs, so the validity
            // check sees the cleared fields.
            viewModel.resetTown()
            viewModel.resetDistrict()
            viewModel.updateFormValidity()
            viewModel.districtError?.value = viewModel.resources.getString(R.string.account_address_district_empty_error)
        }
    }
}
