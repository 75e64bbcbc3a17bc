/*
 * Handles a row chosen in the city, town or district picker that AddressEventHandler builds. which
 * is the chosen row index. It sets the matching position, label and DTO code in the view model,
 * turns saving on and dismisses the dialog.
 */
package app.address.listeners

import android.content.DialogInterface
import app.ui.binding2.AddressFormContentBinding
import com.velvevex.common.dialog.address.add.AccountAddAddressFragment

class AddressPickerListener(
    private val fragment: AccountAddAddressFragment,
    private val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(type) {
            0 -> {
                fragment.viewModel.also {
                    it.cityPosition = which
                    // The resource label is used only when the list itself is null; an index
                    // beyond the list throws.
                    it.cityCode = it.locationItems.value?.get(which) ?: it.resources.getString(R.string.address_city)
                    // The code is read from cityItems at the same index, so cityItems must be in
                    // the same order as the displayed list.
                    it.addressDto.city = it.cityItems[which].code
                    it.saveEnabled.value = true

                    dialog?.dismiss()
                }
            }
            1 -> {
                fragment.viewModel.also {
                    it.townPosition = which
                    it.townCode = it.townSelection.value?.get(which) ?: it.resources.getString(R.string.address_town)
                    // townItems must match townSelection row for row.
                    it.addressDto.town = it.townItems[which].code
                    it.saveEnabled.value = true
                    dialog?.dismiss()
                }
            }
            else -> {
                fragment.viewModel.also {
                    it.districtPosition = which
                    it.districtCode = it.districtSelection.value?.get(which) ?: it.resources.getString(R.string.address_district)
                    // districtItems must match districtSelection row for row.
                    it.addressDto.district = it.districtItems[which].code
                    it.saveEnabled.value = true
                    // After this dialog is dismissed, focus moves on to nextFocusView; the other
                    // two pickers leave focus unchanged.
                    dialog?.dismiss()
                }
                (fragment.binding as AddressFormContentBinding).nextFocusView.requestFocus()
            }
        }
    }
}
