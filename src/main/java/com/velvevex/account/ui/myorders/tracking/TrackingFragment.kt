package com.velvevex.account.ui.myorders.tracking

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.velvevex.account.R
import com.velvevex.core.base.lifecycle.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CargoTrackingBinding
import extensions.observe
import app.tracking.TrackingEventAdapter
import app.tracking.TrackingFragmentArgs
import app.tracking.TrackingInfoAdapter

@AndroidEntryPoint
class TrackingFragment : BaseFragment<CargoTrackingBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_tracking
    val viewModel: TrackingViewModel by viewModels()
    override val screenName: String
        get() = "Kargo Takibi"
    private val args: TrackingFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // These must be set here, before anything in the view model reads them for this order.
        viewModel.trackingNumber = args.consignmentId
        viewModel.orderNumber = args.orderId
        binding.eventsList.adapter = TrackingEventAdapter()

        binding.detailsList.adapter = TrackingInfoAdapter()
        binding.historyList.adapter = TrackingInfoAdapter()
        binding.toolbarModel.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.titleView.setOnClickListener{
           // If isShowAll is still null, ?.not() keeps it null, so taps do nothing until it has a
           // value.
           viewModel.isShowAll.value = viewModel.isShowAll.value?.not()
        }
        binding.senderView.setOnClickListener{
            viewModel.isShowSender = true
        }
        binding.receiverView.setOnClickListener{
            viewModel.isShowSender = false
        }
    }

    override fun setupObservers() {
        observe(viewModel.trackingEvents) { events ->
            (binding.eventsList.adapter as TrackingEventAdapter).apply {
                this.events = events
                notifyDataSetChanged()
            }
        }
        observe(viewModel.trackingDetail) {
            // The layout reads the view model through binding variables, so every binding
            // expression is re-evaluated when the detail changes.
            binding.invalidateAll()
        }
    }
}
