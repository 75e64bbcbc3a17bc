/*
 * Sets townError to the empty-town message from resources, skipped when townError is null.
 */
package com.velvevex.common.dialog.address.add

import com.velvevex.telvonia.R

internal class EditTownError(
    private val viewModel: AccountAddAddressViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.townError?.value = viewModel.resources.getString(R.string.account_address_town_empty_error)
    }
}
