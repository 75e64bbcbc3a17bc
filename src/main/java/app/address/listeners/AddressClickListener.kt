/*
 * Routes the add-address screen's button clicks by the integer type given at construction. Type 0
 * leaves through the activity's back handling, and type 1 opens a confirmation dialog before
 * delete. The remaining types start or repeat city, town and district loading in the view model,
 * whose results AddressEventHandler turns into picker dialogs.
 */
package app.address.listeners

import android.view.View
import app.core2.CoreHelper
import com.velvevex.common.dialog.address.add.AccountAddAddressFragment
import com.velvevex.common.dialog.address.add.DeleteAddressVerificationListener
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.repository.v2.addressoperations.domain.model.LocationType

class AddressClickListener(
    private val fragment: AccountAddAddressFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type) {
            0 -> fragment.activity?.onBackPressed()
            1 -> {
                // Opened on the fragment's child fragment manager, with the dialog class's
                // toString as the tag; DeleteAddressVerificationListener receives the user's
                // answer.
                CoreHelper.newSelriViaDialog(
                    fragment.getString(R.string.delete_address_description),
                    positiveButtonText = fragment.getString(R.string.approve),
                    listener = DeleteAddressVerificationListener(fragment)
                ).show(
                    fragment.childFragmentManager,
                    SelriViaDialogFragment::class.java.toString()
                )
            }
            2 -> {
                fragment.viewModel.also {
                    // Cities are loaded, with an empty query, only when nothing has been loaded
                    // yet.
                    if (it.locationItems.value.isNullOrEmpty()) {
                        it.loadLocation("", type = LocationType.CITY)
                    } else {
                        // Instead of loading again, the current list is written back to
                        // locationItems, so the cities already loaded are handed on again.
                        it.locationItems.value = it.locationItems.value
                    }
                }
            }
            // Every type of 4 or more loads districts.
            3 -> fragment.viewModel.loadTowns()
            else -> fragment.viewModel.loadDistricts()
        }
    }
}
