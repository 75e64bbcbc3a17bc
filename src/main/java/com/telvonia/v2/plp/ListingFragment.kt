package com.telvonia.v2.plp

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.checkout.state.InitialStatus
import app.flow.mapping.ListingClickHandler
import app.flow.mapping.ListingEffectHandler
import app.flow.mapping.ListingViewState
import app.common3.FragmentResultHelper.observe
import app.listing.action.ListingAction
import androidx.lifecycle.lifecycleScope
import events.EventBus
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogLauncher
import com.velvevex.common.utils.DeepLinkNavigator
import com.velvevex.repository.domain.plp.model.Filters
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentListingBinding
import androidx.recyclerview.widget.GridLayoutManager
import pagination.EndlessScrollHelper

/**
 * The product listing screen (category, search, brand or campaign results): the product grid,
 * its next pages as the list is scrolled to its end, and the listing's title and result count.
 * The work is done by the handlers in app.flow.mapping, which take this fragment and a kind; this
 * class holds what they reach for and wires them to the view model's flows.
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

    /** The sorting and filter screens' view model, shared with them through the listing's host. */
    val filterSharedViewModel: FilterSharedViewModel by viewModels({ requireParentFragment() })

    val widgetAdapter by lazy { ListingProductAdapter() }

    private val endlessScrollHelper by lazy { EndlessScrollHelper() }

    val deeplinkNavigator: DeepLinkNavigator
        get() = commonUtils

    val sizeVariantSelectionDialogProvider: SizeVariantSelectionDialogLauncher
        get() = sizeVariantSelectionDialog

    override val screenName: String
        get() = "\u00dcr\u00fcn Listeleme"

    fun setToolbarTitle(title: String) {
        binding.toolbar.title = title
    }

    fun handleAction(action: ListingAction) {
        ListingEventHandler(this).invoke(action)
    }

    fun showErrorToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The grid of the listing product widget: as many columns as its properties show items.
        val layoutManager = GridLayoutManager(requireContext(), ListingViewState.defaultWidgetViewProperties().visibleItemCount!!.toInt())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = widgetAdapter
        // The bar: sorting opens the sorting sheet, filter the filter screen, a quick filter its
        // sheet; a toggle filter's tap turns its values on or off.
        binding.quickFilterView.onSortingButtonClicked = { ListingClickHandler(this, 4).invoke(null) }
        binding.quickFilterView.onFilterButtonClicked = { ListingClickHandler(this, 0).invoke(null) }
        binding.quickFilterView.onSingleOrMultiItemClicked = { ListingClickHandler(this, 2).invoke(it) }
        binding.quickFilterView.onToggleItemClicked = { item ->
            val filters = item as Filters
            ListingClickHandler(this, 1).invoke(filters.copy(detailItems = filters.detailItems?.map { it.copy(selected = !filters.selected) }?.toMutableList()))
        }
        // At the list's end the next page loads, while there is one and no page is loading.
        endlessScrollHelper.attach(
            binding.recyclerView,
            { layoutManager.findLastVisibleItemPosition() },
            { listingViewModel.loadNextPage() },
            { listingViewModel.uiStateFlow.value.let { it.status != InitialStatus && it.nextPageNumber != null } },
        )
    }

    override fun onDestroyView() {
        endlessScrollHelper.detach()
        super.onDestroyView()
    }

    override fun observeDataChanges() {
        launchAndRepeatWithViewLifecycle {
            listingViewModel.uiStateFlow.collect(ListingEffectHandler(this@ListingFragment, 9))
        }
        launchAndRepeatWithViewLifecycle {
            listingViewModel.cartRemoveFlow.collect(ListingEffectHandler(this@ListingFragment, 3))
        }
        launchAndRepeatWithViewLifecycle {
            listingViewModel.navigationFlow.collect(ListingEffectHandler(this@ListingFragment, 4))
        }
        // A sort or filter chosen on the shared view model loads the listing again (kind 1).
        launchAndRepeatWithViewLifecycle {
            filterSharedViewModel.requestEventsFlow.collect(ListingEffectHandler(this@ListingFragment, 1))
        }
        launchAndRepeatWithViewLifecycle {
            listingViewModel.filterFlow.collect(ListingEffectHandler(this@ListingFragment, 11))
        }
        // The quick filter sheet's dismissal refreshes the filter badge the same way.
        launchAndRepeatWithViewLifecycle {
            filterSharedViewModel.filterChannel.receiveAsFlow().collect(ListingEffectHandler(this@ListingFragment, 11))
        }
        // What is done on the grid's product cards comes on the bus; kind 7 hands it to handleAction.
        observe(this, EventBus.channel) { action -> lifecycleScope.launch { ListingEffectHandler(this@ListingFragment, 7).emit(action) } }
    }
}
