package app.pdp.pickupfromstore

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.facebook.login.DeviceAuthDialog
import com.telvonia.v2.pdp.ui.pickupfromstore.PickupFromStoreFragment
import kotlinx.coroutines.flow.update

class PickupDialogClickListener(private val fragment: Fragment, private val id: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (id) {
            0 -> {
                (fragment as PickupFromStoreFragment).viewModel.apply {
                    // which is the tapped row; an out-of-range index or null list is ignored, but
                    // the dialog still closes.
                    productHeaderState.value.sizeVariants?.getOrNull(which)?.let { item ->
                        productHeaderState.update {
                            it.copy(selectedVariantItem = item)
                        }
                        // Points of service are refetched for the newly chosen variant.
                        fetchPointsOfServiceForStore(item.code)
                    }
                }
                dialog.dismiss()
            }

            else -> {
                // Any id other than 0 is DeviceAuthDialog's own "continue" listener, which the library
                // sets on its dialog itself: its content view, request state and polling
                // (initializeContentView, currentRequestState, setCurrentRequestState) are the
                // library's own members, out of reach here, so this branch only closes the dialog.
                val authDialog = fragment as DeviceAuthDialog
                dialog.dismiss()
            }
        }
    }
}
