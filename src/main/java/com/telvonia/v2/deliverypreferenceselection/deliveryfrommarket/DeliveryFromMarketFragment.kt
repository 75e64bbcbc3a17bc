package com.telvonia.v2.deliverypreferenceselection.deliveryfrommarket

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.delivery.viewmodel.DeliveryFromMarketObserver
import app.delivery.viewmodel.DeliveryFromMarketViewModel
import app.lifecycle.observe
import app.ui.grid.GridSpacingItemDecoration
import binding.FragmentDeliveryFromMarketBinding
import com.telvonia.v2.R
import app.delivery.viewmodel.DeliveryPreferencesAdapter
import dagger.hilt.android.AndroidEntryPoint
import lorveria.LorveRiaFragmentContract

@AndroidEntryPoint
class DeliveryFromMarketFragment :
    BaseFragment<FragmentDeliveryFromMarketBinding>(FragmentDeliveryFromMarketBinding::inflate),
    LorveRiaFragmentContract {
    /**
     * Scoped to this fragment, so it survives configuration changes but is cleared when the
     * fragment is removed.
     */
    private val viewModel by viewModels<DeliveryFromMarketViewModel>()

    /**
     * This stays null until onViewCreated, so a fetchDeliveryPreferences call before that does
     * nothing.
     */
    private var adapter: DeliveryPreferencesAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.button.setOnClickListener {
        }

        adapter = DeliveryPreferencesAdapter()

        binding.recyclerView.adapter = adapter

        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                requireContext().resources.getDimensionPixelSize(R.dimen.margin_4)
            )
        )

        // Each observer gets its own index from 0 to 2, one per observed source.
        observe(viewModel.displayName, DeliveryFromMarketObserver(this, 0))
        observe(viewModel.options, DeliveryFromMarketObserver(this, 1))
        observe(viewModel.selectionEvent, DeliveryFromMarketObserver(this, 2))

    }

    override fun fetchDeliveryPreferences() {
        adapter?.let {
            // This fetches only while the list is empty, so repeated calls do not reload data
            // already shown.
            if (it.items.size == 0) viewModel.fetchLorveRiaInfoAndUserAddresses()
        }
    }

    override fun isTrackingEnabled() = false

}
