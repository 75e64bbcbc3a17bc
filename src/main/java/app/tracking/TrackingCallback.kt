/*
 * Applies tracking data or load state to a TrackingFragment, with kind choosing the branch. Kind 0
 * takes a CargoTrackingEntity, fills the three lists' adapters, binds the entity to the layout,
 * sets the name and address texts and stores the first sending description in the view model,
 * where TrackingClickListener's copy action reads it. Any other kind takes a ViewState and shows
 * or hides the progress dialog.
 */
package app.tracking

import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import app.common3.CommonUtils
import app.ui.binding.CargoTrackingBaseBinding
import app.ui.binding.CargoTrackingBinding
import com.velvevex.account.ui.myorders.tracking.TrackingFragment
import com.velvevex.repository.model.entities.account.order.cargotracking.CargoTrackingEntity

class TrackingCallback(
    @JvmField val fragment: TrackingFragment,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val fragment = fragment
        when (kind) {
            0 -> {
                // Kind 0 needs obj to be a CargoTrackingEntity; any other value, null included,
                // makes the cast throw.
                val entity: CargoTrackingEntity = obj as CargoTrackingEntity
                val binding = fragment.binding as CargoTrackingBaseBinding
                val eventAdapter = binding.eventsList.adapter as TrackingEventAdapter
                val cargoEvents = entity.cargoEvents
                // A null list leaves the adapter's previous data in place; the same holds for the
                // two lists below.
                if (cargoEvents != null) {
                    eventAdapter.events = cargoEvents
                    eventAdapter.refreshAll()
                }
                val historyAdapter = binding.historyList.adapter as TrackingInfoAdapter
                val sendingInfo = entity.sendingInfo
                if (sendingInfo != null) {
                    historyAdapter.items = sendingInfo
                    historyAdapter.refreshAll()
                }
                val detailsAdapter = binding.detailsList.adapter as TrackingInfoAdapter
                val deliveryInfo = entity.deliveryInfo
                if (deliveryInfo != null) {
                    detailsAdapter.items = deliveryInfo
                    detailsAdapter.refreshAll()
                }
                val binding2 = binding as CargoTrackingBinding
                binding2.trackingEntity = entity
                // The flag is read and rewritten under the binding's lock, so a concurrent change
                // to dirtyFlags isn't lost.
                synchronized(binding2) {
                    binding2.dirtyFlags = binding2.dirtyFlags or 4L
                }
                binding2.notifyFieldChanged(36)
                binding2.scheduleRebind()
                // Pending bindings run at once, so views bound to the entity update before the
                // texts below are set by hand.
                binding.runPendingBindings()

                val customerName = entity.customerName
                binding.etaView.setText(customerName)

                val customerAddress = entity.customerAddress
                if (customerAddress != null) {
                    // Address lines are joined one per row: ["A", "B"] shows as A, a newline, then
                    // B. A null address leaves the old text.
                    binding.statusView.setText(customerAddress.joinToString("\n"))
                }

                val sendingInfo2 = entity.sendingInfo
                // The guard keeps index 0 in range; on a null or empty list trackingResult keeps
                // its previous value.
                if (!sendingInfo2.isNullOrEmpty()) {
                    val desc = sendingInfo2[0].desc
                    fragment.viewModel.trackingResult.value = desc
                }
            }
            else -> {
                val state = obj as ViewState
                // States other than loading and idle leave the dialog as it is.
                if (state is LoadingState) {
                    CommonUtils.showProgressDialog(fragment, true)
                } else if (state is IdleState) {
                    CommonUtils.dismissProgressDialog(fragment)
                }
            }
        }
    }
}
