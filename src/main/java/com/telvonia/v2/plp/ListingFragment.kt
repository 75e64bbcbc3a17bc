package com.telvonia.v2.plp

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.listing.action.ListingAction
import app.flow.mapping.DispatchingLambda
import app.flow.mapping.ListingClickHandler
import app.flow.mapping.ListingEffectHandler
import app.flow.mapping.ListingLazyValue
import app.flow.mapping.ProductListingViewModel
import app.flow.mapping.SelectionCollector
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogLauncher
import com.telvonia.widgets.ui.adapter.WidgetItemAdapter
import com.velvevex.common.utils.DeepLinkNavigator
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentListingBinding
import impression.ImpressionSource

/**
 * The product listing screen (category, search, brand or campaign results): the product list
 * with paging, the quick filters, the filter and sorting screens, and adding to the cart or the
 * favourites from the list. The work is done by the handlers in app.flow.mapping, which take this
 * fragment and a kind; this class holds what they reach for and wires them to the view models'
 * flows.
 */
@AndroidEntryPoint
class ListingFragment :
    Hilt_ListingFragment<FragmentListingBinding>(FragmentListingBinding::inflate) {

    /** Set by [Hilt_ListingFragment.inject]; the app's deep-link navigator. */
    lateinit var commonUtils: DeepLinkNavigator

    /** Set by [Hilt_ListingFragment.inject]. */
    lateinit var sizeVariantSelectionDialog: SizeVariantSelectionDialogLauncher

    val listingViewModel: ListingViewModel by viewModels()

    /** The handlers reach the listing state under both names. */
    val viewModel: ListingViewModel
        get() = listingViewModel

    /** Shared with the filter and sorting screens, which take it from their parent fragment. */
    val sortingViewModel: ProductListingViewModel by viewModels()

    val filterSharedViewModel: FilterSharedViewModel by viewModels()

    val widgetAdapter by lazy { WidgetItemAdapter() }

    /** Reports the products that come into view, each once (kind 0 of [SelectionCollector]). */
    val adapterFactory by lazy { SelectionCollector(this, ImpressionSource(), 0) }

    val deeplinkNavigator: DeepLinkNavigator
        get() = commonUtils

    /** Where deep links opened from this screen say they came from. */
    val deeplinkSource: String = "product_listing"

    val sizeVariantSelectionDialogProvider: SizeVariantSelectionDialogLauncher
        get() = sizeVariantSelectionDialog

    override val screenName: String
        get() = "\u00dcr\u00fcn Listeleme"

    fun setToolbarTitle(title: String) {
        binding.toolbar.title = title
    }

    fun showErrorToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun handleAction(action: ListingAction) {
        ListingEventHandler(this).invoke(action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = widgetAdapter
        binding.recyclerView.addOnScrollListener(
            ListingLazyValue(this, 1).invoke() as RecyclerView.OnScrollListener
        )
        binding.quickFilterView.onFilterButtonClicked = { ListingClickHandler(this, 0).invoke(null) }
        binding.quickFilterView.onSortingButtonClicked = { ListingClickHandler(this, -1).invoke(null) }
        binding.stateLayout.infoButtonListener { ListingLazyValue(this, 0).invoke() }
        // The sorting sheet sends the chosen order back under "key" (kind 0 of DispatchingLambda).
        childFragmentManager.setFragmentResultListener(SORTING_REQUEST_KEY, viewLifecycleOwner) { key, bundle ->
            DispatchingLambda(this, 0).invoke(key, bundle)
        }
    }

    override fun observeDataChanges() {
        launchAndRepeatWithViewLifecycle {
            listingViewModel.uiStateFlow.collect(ListingEffectHandler(this@ListingFragment, 9))
        }
        launchAndRepeatWithViewLifecycle {
            listingViewModel.navigationFlow.collect(ListingEffectHandler(this@ListingFragment, 3))
        }
        launchAndRepeatWithViewLifecycle {
            listingViewModel.sizeVariantFlow.collect(ListingEffectHandler(this@ListingFragment, 4))
        }
        launchAndRepeatWithViewLifecycle {
            listingViewModel.filterFlow.collect(ListingEffectHandler(this@ListingFragment, 11))
        }
        launchAndRepeatWithViewLifecycle {
            sortingViewModel.requestState.collect(ListingEffectHandler(this@ListingFragment, 1))
        }
    }

    companion object {
        const val SORTING_REQUEST_KEY = "sorting_request_key"
    }
}
