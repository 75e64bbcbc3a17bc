/*
 * Shows shipment tracking for one order. The navigation arguments feed the tracking and order
 * numbers into TrackingViewModel, and the layout binding reads everything else from that view
 * model. Events reach the list through an observer that replaces the adapter's data, and a detail
 * change rebinds the whole layout. Header taps flip the view model's show-all and sender/receiver
 * flags.
 */
package com.velvevex.account.ui.myorders.tracking

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.velvevex.account.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CargoTrackingBinding
import extensions.observe
import app.tracking.TrackingEventAdapter
import app.tracking.TrackingFragmentArgs
import app.tracking.TrackingInfoAdapter

@AndroidEntryPoint
class TrackingFragment : Hilt_TrackingFragment<CargoTrackingBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_tracking
    val viewModel: TrackingViewModel by viewModels()
    override val screenName: String
        get() = "Kargo Takibi"
    private val args: TrackingFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().viewModel = viewModel
        // The consignment id becomes the view model's trackingNumber and the order id becomes its
        // orderNumber; both are set again on every view creation.
        viewModel.trackingNumber = args.consignmentId
        viewModel.orderNumber = args.orderId
        getBinding().eventsList.adapter = TrackingEventAdapter()

        getBinding().detailsList.adapter = TrackingInfoAdapter()
        getBinding().historyList.adapter = TrackingInfoAdapter()
        getBinding().toolbarModel.imageView.setOnClickListener {
            findNavController().popBackStack()
        }
        getBinding().titleView.setOnClickListener{
           // Negates the current value, so true becomes false; a null value stays null and nothing
           // toggles.
           viewModel.isShowAll.value = viewModel.isShowAll.value?.not()
        }
        getBinding().senderView.setOnClickListener{
            viewModel.isShowSender = true
        }
        getBinding().receiverView.setOnClickListener{
            viewModel.isShowSender = false
        }
    }

    override fun setupViews() {}

    override fun bindObservers() {
        observe(viewModel.trackingEvents) { events ->
            (getBinding().eventsList.adapter as TrackingEventAdapter).apply {
                this.events = events
                notifyDataSetChanged()
            }
        }
        observe(viewModel.trackingDetail) {
            // Rebinds every binding expression so the layout re-reads the view model once a new
            // detail arrives.
            getBinding().invalidateAll()
        }
    }
}
