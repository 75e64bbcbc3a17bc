/*
 * Handles a town pick. A real value is stored along with the town name from the loaded address,
 * while the "emptyCounty" marker clears the town and flags it as missing.
 */
package com.velvevex.common.dialog.address.add

import com.velvevex.telvonia.R

internal class EditTownSelected(
    private val viewModel: AccountAddAddressViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        val shouldReset = value == "emptyCounty"
        if (!shouldReset) {
            viewModel.addressDto.town = value
            viewModel.townName = viewModel.address?.location?.town?.name.toString()
        } else {
            // Unlike the district marker, this resets only the town, and then recomputes validity
            // so the check sees the cleared field.
            viewModel.resetTown()
            viewModel.updateFormValidity()
            viewModel.townError?.value = viewModel.resources.getString(R.string.account_address_town_empty_error)
        }
    }
}
