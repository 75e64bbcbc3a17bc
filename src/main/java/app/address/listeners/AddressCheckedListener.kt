/*
 * Reacts to the add-address form's toggles, and the integer type chosen at construction picks
 * which toggle's rules apply. Every case reads and writes the fragment's view model. Some cases
 * also post a DispatchTask to the form's scroll view. Type 0 mirrors the toggle into isLoading,
 * which AddressFieldUpdater checks before it shows the ship-individual error. Types 1, 2 and 3 or
 * higher switch the address type or the shipindividual flag, then call updateSaveEnabled.
 */
package app.address.listeners

import android.widget.CompoundButton
import app.common.runnable.DispatchTask
import app.ui.binding2.AddressFormContentBinding
import com.velvevex.common.dialog.address.add.AccountAddAddressFragment
import com.velvevex.repository.model.enums.AddressType

class AddressCheckedListener(
    private val fragment: AccountAddAddressFragment,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A binding of any class other than AddressFormContentBinding makes the casts below throw
        // ClassCastException.
        when(type) {
            0 -> {
                // Set before the branch in both directions, so the flag follows the toggle even
                // when it is unchecked.
                fragment.viewModel.isLoading.value = isChecked
                if (isChecked) {
                    (fragment.binding as AddressFormContentBinding).scrollView.post(
                        DispatchTask(fragment, 24))
                } else {
                    (fragment.binding as AddressFormContentBinding).companyName.setText("")
                }
            }
            1 -> {
                if (isChecked) {
                    fragment.viewModel.also {
                        it.setAddressType(AddressType.DELIVERYANDINVOICE.ordinal)
                        // cityIndex is compared with an AddressType ordinal here; when it matches
                        // DELIVERY, the delivery button is clicked in code so its own click
                        // handling runs too.
                        if (it.cityIndex == AddressType.DELIVERY.ordinal) {
                            (fragment.binding as AddressFormContentBinding).deliveryButton.performClick()
                        }
                    }
                } else {
                    fragment.viewModel.also {
                        // When cityIndex matches neither ordinal, the address type stays as it
                        // was, but shipindividual is still set and save is re-evaluated.
                        when(it.cityIndex) {
                            AddressType.DELIVERY.ordinal -> {
                                it.setAddressType(AddressType.DELIVERY.ordinal)
                            }
                            AddressType.INVOICE.ordinal -> {
                                it.setAddressType(AddressType.INVOICE.ordinal)
                            }
                        }
                        it.addressDto.shipindividual = true
                        it.updateSaveEnabled()
                    }
                }
            }
            2 -> {
                if (isChecked) {
                    fragment.viewModel.also {
                        it.addressDto.shipindividual = false
                        it.updateSaveEnabled()
                        // isPressed is true only while the user is touching the button, so
                        // checking it from code skips the posted task.
                        if (buttonView?.isPressed == true) {
                            (fragment.binding as AddressFormContentBinding).scrollView.post(
                                DispatchTask(fragment, 24))
                        }
                    }
                }
            }
            else -> {
                // Mirror of case 2 for any type of 3 or more, setting shipindividual to true
                // instead of false.
                if (isChecked) {
                    fragment.viewModel.also {
                        it.addressDto.shipindividual = true
                        it.updateSaveEnabled()
                        if (buttonView?.isPressed == true) {
                            (fragment.binding as AddressFormContentBinding).scrollView.post(
                                DispatchTask(fragment, 24))
                        }
                    }
                }
            }
        }
    }
}
