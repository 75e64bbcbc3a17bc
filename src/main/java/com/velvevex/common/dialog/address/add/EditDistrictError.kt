/*
 * Puts the empty-district message from resources into districtError, skipped when that holder is
 * null.
 */
package com.velvevex.common.dialog.address.add

import com.velvevex.telvonia.R

internal class EditDistrictError(
    private val viewModel: AccountAddAddressViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.districtError?.value = viewModel.resources.getString(R.string.account_address_district_empty_error)
    }
}
