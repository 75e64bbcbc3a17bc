/*
 * Sets titleError to the empty-title message from resources, skipped when titleError is null.
 */
package com.velvevex.common.dialog.address.add

import com.velvevex.telvonia.R

internal class EditTitleError(
    private val viewModel: AccountAddAddressViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.titleError?.value = viewModel.resources.getString(R.string.account_address_title_empty_error)
    }
}
