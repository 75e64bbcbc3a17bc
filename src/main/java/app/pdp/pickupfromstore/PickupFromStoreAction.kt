package app.pdp.pickupfromstore

import com.telvonia.v2.pdp.ui.pickupfromstore.PickupFromStoreFragment

class PickupFromStoreAction(private val fragment: PickupFromStoreFragment, private val id: Int) : () -> Unit {

    override fun invoke() {
        // Id 0 opens the size selection for the selected variant; any other id reports the login state.
        when (id) {
            0 -> fragment.viewModel.showDialogForSelectVariant()

            else -> {
                val viewModel = fragment.viewModel
                if (viewModel.tokenInfoWrapper.isLogin()) {
                    // trySend does not suspend, and a failed send is dropped.
                    viewModel._pickupEffect.trySend(PickupSessionEffect.LoggedIn)
                } else {
                    viewModel._pickupEffect.trySend(PickupSessionEffect.LoggedOut)
                }
            }
        }
    }
}
