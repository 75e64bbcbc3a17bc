/*
 * Puts the empty-city message from string resources into cityError, and does nothing if cityError
 * is null.
 */
package com.velvevex.common.dialog.address.add

import com.velvevex.telvonia.R

internal class EditCityError(
    private val viewModel: AccountAddAddressViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.cityError?.value = viewModel.resources.getString(R.string.account_address_city_empty_error)
    }
}
