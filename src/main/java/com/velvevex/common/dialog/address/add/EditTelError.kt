/*
 * Sets telError to the empty-phone message from resources, skipped when telError is null.
 */
package com.velvevex.common.dialog.address.add

import com.velvevex.telvonia.R

internal class EditTelError(
    private val viewModel: AccountAddAddressViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.telError?.value = viewModel.resources.getString(R.string.account_address_tel_empty_error)
    }
}
