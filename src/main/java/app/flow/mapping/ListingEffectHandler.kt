/*
 * Routes values from the listing screen's flows into the fragment. Each handler is built with a
 * fixed kind, and emit branches on that kind, casts the value to the type that flow carries, and
 * calls the matching fragment, view-model or navigation helper. Kind 3 dispatches ListingEvent
 * subtypes. Kind 9 turns a ListingViewState into the state layout, widget list, shared sorting and
 * filter state, result text and quick-filter bar. Any kind above 11 loads the next page. Branches
 * that call requireContext throw if the fragment is not attached when the value arrives.
 */
package app.flow.mapping

import android.view.View
import app.checkout.state.ContentStatus
import app.checkout.state.EmptyStatus
import app.checkout.state.ErrorResult
import app.checkout.state.InitialStatus
import app.listing.action.ListingAction
import home.widget.WidgetLayoutState
import app.common3.FragmentResultHelper
import app.ui.navigation.ProductQuantityInputDialogAction
import com.telvonia.v2.productquantityinput.ProductQuantityInputResultListener
import app.ui.extensions.navigateSafely
import app.ui.extensions.scrollToTop
import app.forms.hideKeyboard
import com.velvevex.common.utils.hideProgressDialog
import app.ui.navhost.navControllerOf
import app.ui.helpers3.UiHelpers
import bottomnav.BottomNavigationBarController
import ui.state.StateInfo
import com.dorredor.statelayout.StateLayout
import com.velvevex.repository.data.plp.source.remote.model.request.ListingRequest
import com.velvevex.repository.model.enums.LoginOpenType
import com.telvonia.R
import com.telvonia.v2.plp.ListingFragment
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogArguments
import kotlinx.coroutines.flow.FlowCollector
import quickfilter.state.QuickFilterViewState

// One collector for the listing screen's flows; kind selects which flow it handles.
class ListingEffectHandler(val fragment: ListingFragment, val kind: Int) : FlowCollector<Any?> {

    /**
     * Each branch casts the value to one type, so a handler must only collect the flow whose
     * element type matches its kind, or the cast throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                fragment.hideProgressDialog()
            }

            1 -> {
                // This cast is non-null, so a null emission in this branch throws.
                val request = value as ListingRequest
                fragment.viewModel.load(request)
            }

            2 -> {
                val fallbackTitle = value as String?
                val pageTitle = fragment.viewModel.pageTitle?.trim()
                if (!pageTitle.isNullOrEmpty()) {
                    // The untrimmed title is set; trimming only decides whether it counts as
                    // empty.
                    fragment.setToolbarTitle(fragment.viewModel.pageTitle!!)
                } else if (!fallbackTitle.isNullOrEmpty()) {
                    fragment.setToolbarTitle(fallbackTitle)
                } else {
                    fragment.setToolbarTitle("\u00dcr\u00fcn Listeleme")
                }
            }

            3 -> {
                when (val event = value as ListingEvent) {

                    is NavigateToProductDetail -> {
                        UiHelpers.openItemLink(fragment, event.productId, event.searchQuery)
                    }

                    is ShowProductQuantityInputDialog -> {
                        val dialogData = event.productQuantityInputDialogData
                        // The quantity typed in the dialog replaces the product's quantity in the cart.
                        val callback = ProductQuantityInputResultListener { result ->
                            fragment.listingViewModel.updateOrAddItemToCart(dialogData.widgetProductContent, result.quantity, dialogData.widgetTitle.orEmpty(), dialogData.index, false)
                        }
                        // The listener is registered under this request key before navigating, so
                        // it is in place by the time the dialog can return a quantity.
                        FragmentResultHelper.registerListener(fragment, "product-quantity-input-request-key", callback)
                        val direction = ProductQuantityInputDialogAction(dialogData.productQuantityInputDialogArguments)
                        navigateSafely(navControllerOf(fragment), direction)
                    }

                    is NavigateToDeeplink -> {
                        // The safe cast passes null when the hosting activity is not a
                        // BottomNavigationBarController.
                        fragment.deeplinkNavigator.handleDeepLink(event.deeplink, fragment.activity as? BottomNavigationBarController)
                    }

                    is ShowToastMaxQuantityError -> {
                        fragment.showErrorToast(event.message)
                    }
                }
            }

            4 -> {
                val arguments = value as SizeVariantSelectionDialogArguments
                val direction = fragment.sizeVariantSelectionDialogProvider.open(fragment, arguments)
                navigateSafely(navControllerOf(fragment), direction)
            }

            5 -> {
                // While the fragment is hidden, the keyboard is left as it is.
                if (!fragment.isHidden) {
                    hideKeyboard(fragment)
                }
            }

            6 -> {
                // Only the enum's ordinal is passed, so reordering the LoginOpenType constants
                // changes the value sent.
                UiHelpers.openLinkWithId(fragment, (value as LoginOpenType).ordinal)
            }

            7 -> {
                fragment.handleAction(value as ListingAction)
            }

            8 -> {
                fragment.viewModel.initListingRequest()
            }

            9 -> {
                val viewState = value as ListingViewState
                val binding = fragment.binding
                val context = fragment.requireContext()
                val status = viewState.status
                // The list being empty decides between a full-screen state and content. Initial
                // status with no products shows the plain loader, and with products it shows
                // loading over content. An error with products already listed keeps the content
                // instead of the error screen.
                val stateInfo = when (status) {
                    is InitialStatus -> {
                        if (viewState.isProductListEmpty()) StateLayout.provideLoadingStateInfo()
                        else StateLayout.provideLoadingWithContentStateInfo()
                    }

                    is ContentStatus -> {
                        if (viewState.isProductListEmpty()) viewState.buildEmptyState(context)
                        else StateLayout.provideContentStateInfo()
                    }

                    is ErrorResult -> {
                        if (viewState.isProductListEmpty()) {
                            StateInfo(
                                R.drawable.img_error_state,
                                context.getString(R.string.info_state_title),
                                context.getString(R.string.info_state_description),
                                context.getString(R.string.info_state_action)
                            )
                        } else {
                            StateLayout.provideContentStateInfo()
                        }
                    }

                    is EmptyStatus -> {
                        viewState.buildEmptyState(context)
                    }

                    else -> {
                        StateLayout.provideContentStateInfo()
                    }
                }
                binding.stateLayout.setState(stateInfo)

                // Everything below runs only for ContentStatus. Non-null listing properties gate
                // the adapter, sorting, filter and result-text updates, while the quick-filter bar
                // is refreshed either way.
                if (status == ContentStatus) {
                    if (viewState.listingResponseProperties != null) {
                        val widgetAdapter = fragment.widgetAdapter
                        val widgetType = ListingViewState.initialState
                        val widgetItems = viewState.getWidgetItems()
                        val properties = ListingViewState.defaultWidgetViewProperties()
                        // Tracking data and the click listener are cleared, and the type and
                        // config are set, before the new items are submitted.
                        widgetAdapter.trackingData = null
                        widgetAdapter.widgetType = widgetType
                        widgetAdapter.widgetConfig = WidgetLayoutState(widgetType, properties)
                        widgetAdapter.clickListener = null
                        widgetAdapter.submitItems(widgetItems)

                        val sortingViewModel = fragment.filterSharedViewModel
                        // Sorting items are read from the view model's current uiStateFlow value,
                        // not from the emitted viewState.
                        val sortingItemList =
                            fragment.viewModel.uiStateFlow.value.listingResponseProperties?.sortingTypeItems ?: emptyList()
                        sortingViewModel._filterListState.value = sortingItemList

                        val filterViewModel = fragment.filterSharedViewModel
                        val body = viewState.listingResponseProperties
                        val filterMainItemList = body?.filters ?: emptyList()
                        // The enclosing check has already required listingResponseProperties to be
                        // non-null here.
                        val listingRequest = body!!.listingRequest
                        filterViewModel._filterState.value = ListingFilterViewState(filterMainItemList, listingRequest)
                        filterViewModel._selectionCount.value = viewState.listingResponseProperties?.count ?: 0

                        val viewBinding = fragment.binding
                        val resultContext = fragment.requireContext()
                        val resultBody = viewState.listingResponseProperties
                        val title = resultBody?.title
                        val totalProduct = resultBody?.count ?: 0
                        // Example: title "Shoes" with count 12 uses the two-argument text with
                        // "Shoes" and "12". No title with count 12 uses the single-argument text.
                        // A title with count 0 still uses the two-argument text with "0". Only an
                        // empty title together with count 0 uses the not-found text.
                        val resultCount = if (!title.isNullOrEmpty() || totalProduct != 0) {
                            if (!title.isNullOrEmpty()) {
                                resultContext.getString(R.string.result_listing_description, title, totalProduct.toString())
                            } else {
                                resultContext.getString(R.string.result_listing_description_single, totalProduct.toString())
                            }
                        } else {
                            resultContext.resources?.getString(R.string.result_listing_description_not_found)
                        }
                        viewBinding.resultsCount.text = resultCount
                        // The quick-filter bar and the no-result layout use opposite conditions,
                        // so exactly one of them is visible.
                        viewBinding.quickFilterView.visibility =
                            if (!viewState.selectedFilters.isNullOrEmpty()) View.VISIBLE else View.GONE
                        viewBinding.noResultLayout.visibility =
                            if (viewState.selectedFilters.isNullOrEmpty()) View.VISIBLE else View.GONE
                    }
                    viewState.selectedFilterCount
                    val quickFilterBinding = fragment.binding
                    val quickFilters = viewState.selectedFilters
                    val selectedFilterCount = viewState.selectedFilterCount
                    val quickFilterViewState = QuickFilterViewState(selectedFilterCount, quickFilters)
                    quickFilterBinding.quickFilterView.setViewState(quickFilterViewState)
                }
            }

            10 -> {
                // The app bar is expanded with animation as well as the list being scrolled, so
                // the collapsed toolbar area does not hide the first items.
                fragment.binding.appBarLayout.setExpanded(true, true)
                scrollToTop(fragment.binding.recyclerView)
            }

            11 -> {
                val listingViewState = fragment.viewModel.uiStateFlow.value
                val binding = fragment.binding
                // Example: a count of 3 shows the badge with "3". A count of 0 still writes "0"
                // but hides the badge.
                val badgeVisibility = if (listingViewState.selectedFilterCount > 0) View.VISIBLE else View.GONE
                val filterBtnBadge = binding.filterBtnBadge
                filterBtnBadge.visibility = badgeVisibility
                filterBtnBadge.text = listingViewState.selectedFilterCount.toString()
            }

            else -> {
                // Any kind not matched above, including negative values, requests the next page.
                fragment.viewModel.loadNextPage()
            }
        }
    }
}
