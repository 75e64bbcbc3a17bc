/*
 * Sets firstNameError to the empty first-name message from resources, skipped when it is null.
 */
package com.velvevex.common.dialog.address.add

import com.velvevex.telvonia.R

internal class EditFirstNameError(
    private val viewModel: AccountAddAddressViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.firstNameError?.value = viewModel.resources.getString(R.string.account_address_first_name_empty_error)
    }
}
