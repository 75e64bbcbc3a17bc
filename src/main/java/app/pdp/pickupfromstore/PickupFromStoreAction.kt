package app.pdp.pickupfromstore

import com.telvonia.v2.pdp.ui.pickupfromstore.PickupFromStoreFragment

class PickupFromStoreAction(private val fragment: PickupFromStoreFragment, private val id: Int) : () -> Unit {

    override fun invoke() {
        // Id 0 republishes the selected variant; any other id reports the login state.
        when (id) {
            0 -> fragment.viewModel.publishSelectedVariant()

            else -> {
                val viewModel = fragment.viewModel
                if (viewModel.tokenInfo.isLogin()) {
                    // trySend does not suspend, and a failed send is dropped.
                    viewModel.variantSelectionChannel.trySend(PickupSessionEffect.LoggedIn)
                } else {
                    viewModel.variantSelectionChannel.trySend(PickupSessionEffect.LoggedOut)
                }
            }
        }
    }
}
