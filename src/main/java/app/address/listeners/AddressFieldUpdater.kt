/*
 * Takes one string from the address form and writes it into the view model, with the field picked
 * by the integer type. Several types set a validation message; the rest update the address DTO.
 * Sentinel strings for an empty town or neighbourhood clear dependent selections and set an error.
 * Every type of 11 or more sets the ship-individual error, but only while isLoading is true.
 */
package app.address.listeners

import com.velvevex.common.dialog.address.add.AccountAddAddressViewModel
import com.velvevex.repository.model.enums.AddressType

class AddressFieldUpdater(
    private val viewModel: AccountAddAddressViewModel,
    private val type: Int
) : (String) -> Unit {

    override fun invoke(value: String) {
        when(type) {
            0 -> {
                viewModel.firstNameError?.value = value
            }
            1 -> {
                viewModel.addressDto.type = value
                // A value matching none of the three type strings is still stored in the DTO, but
                // setAddressType is not called.
                if (value == AddressType.DELIVERY.type)
                    viewModel.setAddressType(0)
                else if (value == AddressType.INVOICE.type)
                    viewModel.setAddressType(1)
                else if (value == AddressType.DELIVERYANDINVOICE.type)
                    viewModel.setAddressType(2)
            }
            2 -> {
                // keeps only the digits and drops the first of them
                val inputUnMasked = StringBuilder()
                for (element in value) {
                    if (element.isDigit()) inputUnMasked.append(element)
                }
                // Example: "(5) 12-34" keeps the digits "51234" and becomes "1234".
                viewModel.phoneMask?.value = inputUnMasked.toString().replaceFirst("([0-9])".toRegex(), "")

            }
            3 -> {
                if (value != "emptyNeighBourHood") {
                    viewModel.addressDto.district = value
                    // When any part of the chain is null, toString yields the text "null" rather
                    // than throwing.
                    viewModel.districtCode = viewModel.address?.location?.district?.name.toString()
                } else {
                    viewModel.also {
                        // Both town and district are cleared here, while the empty-county branch
                        // below clears only the town.
                        it.clearTown()
                        it.clearDistrict()
                        it.updateSaveEnabled()
                        it.countyError?.value = it.resources.getString(R.string.errorNeighbourHood)
                    }
                }
            }
            4 -> {
                if (value != "emptyCounty") {
                    viewModel.addressDto.town = value
                    // Takes the town name from the stored address, not from value.
                    viewModel.townCode = viewModel.address?.location?.town?.name.toString()
                } else {
                    viewModel.also {
                        it.clearTown()
                        it.updateSaveEnabled()
                        it.townError?.value = it.resources.getString(R.string.errorCounty)
                    }
                }
            }
            5 -> {
                viewModel.lastNameError?.value = value
            }
            6 -> {
                viewModel.titleError?.value = value
            }
            7 -> {
                viewModel.addressError?.value = value
            }
            8 -> {
                viewModel.taxAdminError?.value = value
            }
            9 -> {
                viewModel.tcnoError?.value = value
            }
            10 -> {
                viewModel.phoneError?.value = value
            }
            else -> {
                // isLoading follows the type-0 toggle in AddressCheckedListener, so this error is
                // shown only while that toggle is on.
                if (viewModel.isLoading.value == true)
                    viewModel.shipIndividualError?.value = value
            }
        }
    }
}
