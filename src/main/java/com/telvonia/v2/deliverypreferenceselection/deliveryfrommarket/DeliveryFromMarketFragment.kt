/*
 * Sets up the market delivery screen. When the view is created, it wires the select button to a
 * ClickDispatcher, attaches a DeliveryPreferencesAdapter with grid spacing to the list, and
 * observes three values of the view model, each with a DeliveryFromMarketObserver given its own
 * index and this fragment. fetchDeliveryPreferences asks for a refresh only while the adapter has
 * no rows.
 */
package com.telvonia.v2.deliverypreferenceselection.deliveryfrommarket

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.clicks.ClickDispatcher
import app.delivery.viewmodel.DeliveryFromMarketObserver
import app.delivery.viewmodel.LorveRiaViewModel
import extensions.observe
import app.ui.grid.GridSpacingItemDecoration
import binding.FragmentDeliveryFromMarketBinding
import com.velvevex.telvonia.R
import app.delivery.viewmodel.DeliveryPreferencesAdapter
import dagger.hilt.android.AndroidEntryPoint
import lorveria.LorveRiaFragmentContract

@AndroidEntryPoint
class DeliveryFromMarketFragment :
    Hilt_DeliveryFromMarketFragment<FragmentDeliveryFromMarketBinding>(FragmentDeliveryFromMarketBinding::inflate),
    LorveRiaFragmentContract {
    /**
     * viewModels scopes the view model to this fragment, so it lasts as long as the fragment and
     * not the activity.
     */
    private val viewModel by viewModels<LorveRiaViewModel>()

    /**
     * Null until onViewCreated creates it; while it is null, fetchDeliveryPreferences does
     * nothing.
     */
    var adapter: DeliveryPreferencesAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSelectMarket.setOnClickListener(ClickDispatcher(this, 26))

        adapter = DeliveryPreferencesAdapter()

        binding.recyclerView.adapter = adapter

        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                requireContext().resources.getDimensionPixelSize(R.dimen.margin_4)
            )
        )

        observe(viewModel.displayName, DeliveryFromMarketObserver(0, this))
        observe(viewModel.options, DeliveryFromMarketObserver(1, this))
        observe(viewModel.selectionEvent, DeliveryFromMarketObserver(2, this))

    }

    override fun fetchDeliveryPreferences() {
        adapter?.let {
            // A refresh is only asked for when the list is empty, so rows already shown are kept;
            // with 3 items, nothing happens.
            if (it.items.size == 0) viewModel.refresh()
        }
    }

    override val isTrackingEnabled = false

}
