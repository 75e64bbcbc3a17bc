/*
 * Puts the empty open-address message from resources into openAddressError, and does nothing if
 * that holder is null.
 */
package com.velvevex.common.dialog.address.add

import com.velvevex.telvonia.R

internal class EditOpenAddressError(
    private val viewModel: AccountAddAddressViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.openAddressError?.value = viewModel.resources.getString(R.string.account_address_open_address_empty_error)
    }
}
