/*
 * Stores the chosen city in addressDto, then refreshes cityName from the loaded address, not from
 * the value passed in.
 */
package com.velvevex.common.dialog.address.add

internal class EditCitySelected(
    private val viewModel: AccountAddAddressViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.addressDto.city = value
        // A null anywhere in the chain makes toString() return the text "null".
        viewModel.cityName = viewModel.address?.location?.city?.name.toString()
    }
}
