/*
 * Sets lastNameError to the empty last-name message from resources, skipped when it is null.
 */
package com.velvevex.common.dialog.address.add

import com.velvevex.telvonia.R

internal class EditLastNameError(
    private val viewModel: AccountAddAddressViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.lastNameError?.value = viewModel.resources.getString(R.string.account_address_last_name_empty_error)
    }
}
