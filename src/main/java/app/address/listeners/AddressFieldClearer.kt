/*
 * Clears one validation error in the view model, picked by the type given at construction. Types 0
 * to 6 each map to one error field, and every other value clears the ship-individual error. The
 * numbering differs from AddressFieldUpdater's; for example, type 0 here is the last name, but
 * there it is the first name.
 */
package app.address.listeners

import com.velvevex.common.dialog.address.add.AccountAddAddressViewModel

class AddressFieldClearer(
    private val viewModel: AccountAddAddressViewModel,
    private val type: Int
) : () -> Unit{

    override fun invoke() {
        when(type) {
            0 -> {
                // The safe call means that when an error holder is null, nothing happens.
                viewModel.lastNameError?.value = null
            }
            1 -> {
                viewModel.titleError?.value = null
            }
            2 -> {
                viewModel.addressError?.value = null
            }
            3 -> {
                viewModel.firstNameError?.value = null
            }
            4 -> {
                viewModel.taxAdminError?.value = null
            }
            5 -> {
                viewModel.tcnoError?.value = null
            }
            6 -> {
                viewModel.phoneError?.value = null
            }
            else -> {
                viewModel.shipIndividualError?.value = null
            }
        }
    }

}
