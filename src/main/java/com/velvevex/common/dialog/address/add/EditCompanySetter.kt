/*
 * Copies the entered company name into addressDto, with no checks.
 */
package com.velvevex.common.dialog.address.add

internal class EditCompanySetter(
    private val viewModel: AccountAddAddressViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.addressDto.companyName = value
    }
}
