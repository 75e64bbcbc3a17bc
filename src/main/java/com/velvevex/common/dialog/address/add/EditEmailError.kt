/*
 * Shows the empty-email message in emailError, unless emailError is null.
 */
package com.velvevex.common.dialog.address.add

import com.velvevex.telvonia.R

internal class EditEmailError(
    private val viewModel: AccountAddAddressViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.emailError?.value = viewModel.resources.getString(R.string.email_empty_error)
    }
}
