/*
 * Shows a product and the stores where it can be picked up, with two lists, a city filter, a
 * product header, a toolbar and an add-to-cart button. onViewCreated attaches the adapters and
 * hands this fragment to small handler and action objects that receive each click.
 * observeDataChanges sends the view model's flows to PickupStateCollector instances, each built
 * with this fragment and a number. The adapters are lazy fields, so they live as long as the
 * fragment, and onDestroyView detaches them from the recyclers.
 */
package com.telvonia.v2.pdp.ui.pickupfromstore

import android.os.Bundle
import android.view.View
import kotlinx.coroutines.launch
import androidx.fragment.app.viewModels
import binding.FragmentPickupFromStoreSelectionBinding
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.grid.GridSpacingItemDecoration
import app.checkout.state.ErrorData
import app.helpers.showToast
import app.pdp.pickupfromstore.PickupFromStoreAction
import app.pdp.pickupfromstore.PickupFromStoreClickHandler
import app.pdp.pickupfromstore.PickupStateCollector
import com.dorredor.statelayout.StateLayout
import com.velvevex.repository.model.entities.BaseResponseMessage
import recycler.DiffCallback

@AndroidEntryPoint
class PickupFromStoreFragment :
    Hilt_PickupFromStoreFragment<FragmentPickupFromStoreSelectionBinding>(FragmentPickupFromStoreSelectionBinding::inflate) {

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives view recreation.
     */
    val viewModel: PickupFromStoreViewModel by viewModels()
    /**
     * The adapter is built once, on first access, without locking, so that first access must come
     * from a single thread. It is then reused each time the view is recreated.
     */
    val productAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PickupFromStoreInfoAdapter(DiffCallback())
    }

    /**
     * This adapter is internal rather than public, and it is built lazily in the same way as
     * productAdapter.
     */
    internal val pointsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PickupFromStoreAdapter(DiffCallback())
    }

    /**
     * The getter returns the same fixed string on every read.
     */
    override val screenName: String
        get() = "Mağazadan Teslim Al Ekranı"

    /** The add to cart's progress on the page: the points' state layout, while the view exists. */
    val helper: StateLayout?
        get() = view?.let { binding.pointsOfServiceState }

    /** The server's message of a finished call, as a toast. */
    fun showMessage(message: Any?) {
        (message as? BaseResponseMessage)?.content?.takeIf { it.isNotEmpty() }?.let { requireContext().showToast(it) }
    }

    /**
     * Resolves the error's string resource into text and shows it as a toast. requireContext
     * throws if the fragment is not attached.
     */
    fun handleError(reason: ErrorData) = requireContext().showToast(getString(reason.messageRes))

    /**
     * The adapters outlive the view, so clearing each recycler's adapter keeps an adapter from
     * holding on to a destroyed view hierarchy.
     */
    override fun onDestroyView() {
        binding.productRecycler.adapter = null
        binding.pointsList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            productRecycler.apply {
                adapter = productAdapter
                // The spacing comes from the 4dp dimension resource, converted to whole pixels.
                addItemDecoration(
                    GridSpacingItemDecoration(
                        context.resources.getDimensionPixelSize(
                            R.dimen.item_horizontal_margin_4dp
                        )
                    )
                )
            }

            pointsList.apply {
                // Disabling the item animator makes row updates redraw in place instead of
                // animating.
                itemAnimator = null
                // The listener is set before the adapter is attached. The city filter below builds
                // the same handler class with 0 instead of 1.
                pointsAdapter.itemClickListener = PickupFromStoreClickHandler(this@PickupFromStoreFragment, 1)
                adapter = pointsAdapter
                addItemDecoration(
                    GridSpacingItemDecoration(
                        context.resources.getDimensionPixelSize(
                            R.dimen.item_horizontal_margin_8dp
                        )
                    )
                )
            }

            binding.productHeader.apply {
                onSizeVariantClicked = PickupFromStoreAction(this@PickupFromStoreFragment, 0)
            }
            // A new handler is built on each city click and is called at once with that city's
            // filter value.
            cityFilterView.setCityFilterItemClickListener { city ->
                PickupFromStoreClickHandler(this@PickupFromStoreFragment, 0)(city.cityFilter)
            }
            addToCartButton.setOnClickListener(
                AddToCartClickListener(
                    this@PickupFromStoreFragment
                )
            )
            toolbar.onCartButtonClicked = PickupFromStoreAction(this@PickupFromStoreFragment, 1)
        }
    }

    override fun observeDataChanges() {
        // Each flow is collected in its own child coroutine, so all of them run side by side. This
        // matters because collect suspends, so in a single sequence the first flow would block the
        // others.
        launchAndRepeatWithViewLifecycle {
            launch { viewModel.productHeaderState.collect(PickupStateCollector(this@PickupFromStoreFragment, 0)) }
            launch { viewModel.productState.collect(PickupStateCollector(this@PickupFromStoreFragment, 1)) }
            launch { viewModel.selectedPointOfService.collect(PickupStateCollector(this@PickupFromStoreFragment, 2)) }
            launch { viewModel.pointOfServiceState.collect(PickupStateCollector(this@PickupFromStoreFragment, 3)) }
            launch { viewModel.cityFilterState.collect(PickupStateCollector(this@PickupFromStoreFragment, 4)) }
            launch { viewModel.showSizeVariantSelectionDialogEventFlow.collect(PickupStateCollector(this@PickupFromStoreFragment, 6)) }
            launch { viewModel.pickupEffectFlow.collect(PickupStateCollector(this@PickupFromStoreFragment, 6)) }
            launch { viewModel.toolbarCartState.collect(PickupStateCollector(this@PickupFromStoreFragment, 7)) }
        }
    }
}
