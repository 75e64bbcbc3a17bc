package com.telvonia.v2.pdp.ui.pickupfromstore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import binding.FragmentPickupFromStoreSelectionBinding
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.grid.GridSpacingItemDecoration
import v8.DeliveryApi

@AndroidEntryPoint
class PickupFromStoreFragment :
    BaseFragment<FragmentPickupFromStoreSelectionBinding>(FragmentPickupFromStoreSelectionBinding::inflate) {

    val viewModel: PickupFromStoreViewModel by viewModels()
    /**
     * Adapters belong to the fragment, not the view, so they survive view recreation and are
     * attached again to each new RecyclerView. Lazy without locking because they are only touched
     * on the main thread.
     */
    private val productAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PickupFromStoreInfoAdapter()
    }
    /**
     * Holds one instance per view. It is created in onViewCreated and released in onDestroyView.
     * It stays null before the first view exists, so the release call is skipped then.
     */
    private var deliveryApi: DeliveryApi? = null

    private val pointsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PickupFromStoreAdapter()
    }

    override fun getScreenName() = "Mağazadan Teslim Al Ekranı"

    override fun onDestroyView() {
        // Released before super so the instance is gone before the base class tears down the view.
        deliveryApi?.release()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        deliveryApi = DeliveryApi(requireActivity())
        binding.apply {
            productRecycler.apply {
                adapter = productAdapter
                addItemDecoration(
                    GridSpacingItemDecoration(
                        context.resources.getDimensionPixelSize(
                            R.dimen.item_horizontal_margin_4dp
                        )
                    )
                )
            }

            pointsRecycler.apply {
                itemAnimator = null
                // The click listener is set before the adapter is attached, so every bound item
                // already routes clicks to the view model.
                pointsAdapter.itemClickListener = { pointOfService ->
                    viewModel.onPointOfServiceClicked(pointOfService)
                }
                adapter = pointsAdapter
                addItemDecoration(
                    GridSpacingItemDecoration(
                        context.resources.getDimensionPixelSize(
                            R.dimen.item_horizontal_margin_8dp
                        )
                    )
                )
            }

            binding.productHeaderInfoView.apply {
                bindScrollListener(scrollView)
                setOnSizeVariantClicked {
                    viewModel.onSizeVariantClicked()
                }
            }
            cityFilterView.setCityFilterItemClickListener(
                onItemClicked = { city ->
                    viewModel.onCityFilterItemClicked(city)
                }
            )
            actionImage.setOnClickAction(
                action = {
                    viewModel.onFindMyLocationClicked()
                }
            )
            addToCartButton.setOnClickAction(
                action = AddToCartClickListener(
                    this@PickupFromStoreFragment
                )
            )
            toolbarCart.setOnCartButtonClicked {
                viewModel.onCartClicked()
            }
        }
    }

    override fun initObservables() {
        // Each flow gets its own launch because collect suspends until cancelled. Collecting two
        // flows in one block would stop the second from ever starting.
        launchAndRepeatWithViewLifecycle {
            viewModel.productHeaderFlow.collect { productHeader ->
                binding.productHeaderInfoView.bind(productHeader)
            }
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.pickupInfoFlow.collect { pickupInfo ->
                productAdapter.submitList(pickupInfo)
            }
        }
        launchAndRepeatWithViewLifecycle {
            // Add to cart stays disabled until a point of service is selected. A null selection
            // disables it again.
            viewModel.selectedPointOfServiceFlow.collect { pointOfService ->
                binding.addToCartButton.isEnabled = pointOfService != null
            }
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.variantSelectionFlow.collect { variantSelection ->
                binding.productHeaderInfoView.setVariantSelection(variantSelection)
            }
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.cityFilterFlow.collect { cityFilter ->
                binding.cityFilterView.setCityFilter(cityFilter)
            }
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.cityFilterEvents.collect { event ->
                binding.cityFilterView.onCityFilterEvent(event)
            }
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.variantSelectionEvents.collect { event ->
                binding.productHeaderInfoView.onVariantSelectionEvent(event)
            }
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.loadingFlow.collect { isLoading ->
                if (isLoading) binding.stateLayout.loading() else binding.stateLayout.content()
            }
        }
    }
}
