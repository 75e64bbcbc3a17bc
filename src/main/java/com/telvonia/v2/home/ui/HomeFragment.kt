package com.telvonia.v2.home.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.widget.WidgetData
// Kept out with the lines below that use them (KeyboardViewModel only hides the gusto button, whose content comes only
// from FetchHomeJalnoFenInfoUseCase, which stays out: README; WidgetViewModel's stream is a second copy of the home view model's):
// import app.keyboard.KeyboardViewModel
// import app.widget.WidgetViewModel
import app.widget.WidgetViewModel
import com.telvonia.v2.databinding.FragmentHomeV2Binding
import com.telvonia.v2.productpreview.ProductPreviewDialog
import app.core2.CoreHelper
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener
import com.velvevex.common.utils.DeepLinkNavigator
import com.velvevex.repository.domain.store.SaveMarketUseCase
import com.velvevex.repository.model.enums.StoreType
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.uicomponents.storeselection.adapter.StoreSelectionItemViewState
// The sheet's activity-scoped view model, named LorveRiaSelectionViewModel here by the first commit:
import app.delivery.viewmodel.LorveRiaSharedViewModel
import com.velvevex.telvonia.R
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogLauncher
import com.telvonia.widgets.ui.adapter.WidgetItemAdapter
import com.useinsider.insider.Insider
import com.velvevex.common.utils.hideProgressDialog
import com.velvevex.common.utils.isProgressDialogShowing
import app.common3.FragmentResultHelper.observe
import app.common3.FragmentResultHelper.observeDistinct
import app.common3.FragmentResultHelper.observeNullable
import app.common3.FragmentResultHelper.sendFragmentResult
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.ActionOnlyNavDirections
import events.EventBus
import extensions.smoothScrollToTop
import javax.inject.Inject
import navigation.findSafeNavController
import pagination.EndlessScrollHelper
import app.common3.FragmentResultHelper
import app.ui.helpers3.UiHelpers
import bottomnav.BottomNavigationBarController
import app.product.quantityinput.ProductQuantityInputDialogData
import app.ui.extensions.navigateSafely
import app.ui.navhost.navControllerOf
import app.ui.navigation.ProductQuantityInputDialogAction
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogResult
import com.telvonia.v2.productquantityinput.ProductQuantityInputResultListener
import kotlinx.coroutines.flow.receiveAsFlow
// Kept out: ui/listeners/RecyclerScrollListener.kt can't be made to compile (its scroll bar type drives a
// scrollbar.ExpandAnimator declared nowhere, and its home type a scrollFlag the view model has in no form: README):
// import ui.listeners.RecyclerScrollListener

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeV2Binding>(FragmentHomeV2Binding::inflate) {

    @Inject
    lateinit var deepLinkNavigator: DeepLinkNavigator

    @Inject
    lateinit var sizeVariantSelectionDialogLauncher: SizeVariantSelectionDialogLauncher

    override val screenName: String = "\u00c7evrim \u0130\u00e7i Al\u0131\u015fveri\u015f | ShopMart"

    internal val homeViewModel: HomeViewModel by viewModels()
    val lorveRiaViewModel: LorveRiaSharedViewModel by activityViewModels()
    // Kept out: KeyboardViewModel's one use hides the gusto button, whose only content comes from FetchHomeJalnoFenInfoUseCase,
    // which stays out (README); WidgetViewModel's widget stream (widgets, isLoading, errorMessage, listen) is a second copy of
    // the home view model's widgetsViewState, isRefreshing and messageEvent, which this screen observes (its
    // sizeVariantSelectionEvent is the home view model's, set by HomeActionHandler):
    // private val activityViewModel: KeyboardViewModel by activityViewModels()
    // private val secondaryViewModel: WidgetViewModel by viewModels()
    private val endlessScrollHelper by lazy { EndlessScrollHelper() }

    private val adapter by lazy { WidgetItemAdapter() }

    // Kept out: a second copy of the stored store info's observer (onFirstViewCreated), which rebuilds the selector when a
    // fetched market is saved; nothing in this version would send this market-fetched event:
    // private val observer = EventBus.CURRENT_MAKET_FETCHED

    // The view model's own store change use case, whose events tell this screen of a store change.
    private val changeStoreUseCase by lazy { homeViewModel.changeStoreUseCase }
    // The market save of the delivery preference sheet's view model, shared with this activity.
    private val saveMarketUseCase: SaveMarketUseCase by lazy { lorveRiaViewModel.storeUseCase }

    fun openLorveRiaSelectionDialog() {
        val directions = ActionOnlyNavDirections(R.id.action_global_fragmentBottomLorveRiaSelection)
        findSafeNavController(this).navigate(directions)
    }

    /**
     * Rebuilds both store and market items on every call. The selected flag of each comes from the
     * current store type, so calling this again after any store change is enough to refresh the
     * selector.
     */
    fun setupStoreSelectionItems() {
        // The view model's store change use case holds the store use case that the items read.
        val storeSelectionItemsUseCase = homeViewModel.changeStoreUseCase
        val list = ArrayList<StoreSelectionItemViewState>()
        val storeUseCase = storeSelectionItemsUseCase.storeUseCase
        val type = storeUseCase.getSelectedStoreType()
        // The market item's title and icon depend on the market variant (the stored plus market)
        val (marketTitleRes, marketIconRes) = if (storeUseCase.getStoreInfo()?.isPlusMarket == true) {
            Pair(R.string.store_selection_market_express, R.drawable.ic_store_selection_market_express)
        } else {
            Pair(R.string.store_selection_market, R.drawable.ic_store_selection_market)
        }
        list.add(StoreSelectionItemViewState(StoreType.STORE, R.string.store_selection_store, R.drawable.ic_order_status_default, type.isStore()))
        list.add(StoreSelectionItemViewState(StoreType.MARKET, marketTitleRes, marketIconRes, type.isMarket()))
        binding.storeSelectionView.setStoreItems(list)
    }

    /**
     * Asks a signed-in user before the cart moves to another market; "yes" saves the market or
     * pickup point chosen in the sheet (HomeFragmentShowMarketChangeApproveDialog1).
     */
    fun showMarketChangeApproveDialog() {
        CoreHelper.newSelriViaDialog(
            getString(R.string.market_change_approve_message),
            negativeButtonText = getString(R.string.market_change_approve_cancel),
            positiveButtonText = getString(R.string.market_change_approve_confirm),
            listener = HomeFragmentShowMarketChangeApproveDialog1(this)
        ).show(childFragmentManager, SelriViaDialogFragment::class.java.toString())
    }

    fun scrollToTop() {
        binding.headerView.setExpanded(true, true)
        smoothScrollToTop(binding.recyclerView)
    }

    fun showSaveStoreErrorDialog(onRetry: () -> Unit) {
        val title = getString(R.string.save_store_error_title)
        val message = getString(R.string.save_store_error_message)
        val buttonText = getString(R.string.info_state_action)
        // The dialog cannot be cancelled, so the user has to answer it with the retry button.
        // The app's dialog factory (CoreHelper.newSelriViaDialog) shows one text, so the title goes
        // before the message.
        CoreHelper.newSelriViaDialog(
            title + "\n" + message,
            positiveButtonText = buttonText,
            cancelable = false,
            listener = object : SelriViaDialogListener() {
                override fun onPositiveClick() { onRetry() }
            }
        ).show(childFragmentManager, SelriViaDialogFragment::class.java.toString())
    }

    override fun onFirstViewCreated() {
        // Rebuilds the selector only when the stored store info actually changes, not on every
        // repeated emission.
        observeDistinct(
            this,
            homeViewModel.changeStoreUseCase.storeInfoWrapper.storeInfoData
        ) {
            setupStoreSelectionItems()
        }
        // Observed with the fragment as owner (registered once, it outlives the tab's detached views).
        homeViewModel.sharedValues.isShowDeliveryAreaSelection.observe(this) { openLorveRiaSelectionDialog() }
        // The sheet's choice of another market by a signed-in user waits for the approval.
        lorveRiaViewModel.loginEvent.observe(this) { showMarketChangeApproveDialog() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null content value is shown as an empty list.
        observeNullable(this, homeViewModel.widgetsViewState) { content ->
            adapter.submitList(content?.getWidgets().orEmpty().filterIsInstance<WidgetData>())
        }
        // Kept out: a second copy of the view model's scrollToTopFlow (collected in onViewCreated), which does this:
        // observe(this, homeViewModel.scrollToTopEvent) {
        //     scrollToTop()
        // }
        launchAndRepeatWithViewLifecycle {
            homeViewModel.saveStoreErrorFlow.collect { retry -> showSaveStoreErrorDialog(retry) }
        }
        // Kept out: a second copy of the view model's isRefreshing (collected in onViewCreated), which does this:
        // launchAndRepeatWithViewLifecycle {
        //     // isRefreshing is written by homeViewState, homeViewModel.isRefreshing and
        //     // secondaryViewModel.isLoading, and the latest emission of any of them wins.
        //     homeViewModel.homeViewState.collect { state -> binding.refreshLayout.isRefreshing = state.isLoading }
        // }
        // What is done on the widgets' product cards (add to cart, quantities) comes on the bus.
        observe(this, EventBus.channel, HomeActionHandler(this, 1))
        // The quantity input dialog of a carousel product; the quantity typed there goes to the cart.
        launchAndRepeatWithViewLifecycle {
            homeViewModel.productQuantityInputEvent.receiveAsFlow().collect { data ->
                FragmentResultHelper.registerListener(this@HomeFragment, "product-quantity-input-request-key",
                    ProductQuantityInputResultListener { result -> onProductQuantitySelected(data, result) })
                navigateSafely(navControllerOf(this@HomeFragment), ProductQuantityInputDialogAction(data.productQuantityInputDialogArguments))
            }
        }
        observe(this, homeViewModel.productSelectedEvent) { productId -> UiHelpers.openItemLink(this, productId, null) }
        // The store selector's favourite icon: the user's favourites, or for a guest the login.
        observe(this, homeViewModel.openFavorites) { UiHelpers.openDefaultLink(this) }
        observe(this, homeViewModel.openLogin) { type ->
            findSafeNavController(this).navigate(Uri.parse(getString(R.string.nav_graph_login_destination_template, type.ordinal)))
        }
        observe(this, homeViewModel.messageEvent) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    /** The notification permission prompt was answered (HomeEventHandler's kind 9). */
    fun onNotificationPermissionResult(bundle: Bundle) {
        homeViewModel.onNotificationPermissionResult(bundle.getBoolean("NOTIFICATION_PERMISSION_IS_PERMISSION_GRANTED_RESULT_KEY"))
    }

    /** The quantity typed in the quantity input dialog replaces the product's quantity in the cart. */
    fun onProductQuantitySelected(data: ProductQuantityInputDialogData, result: ProductQuantityInputDialogResult) {
        homeViewModel.updateOrAddItemToCart(data.widgetProductContent, result.quantity, "update", data.index, false)
    }

    /**
     * The adapter and the scroll helper live on the fragment and outlive the view. They are
     * detached from the view here, before super, so the old RecyclerView and refresh layout are
     * not kept alive through them.
     */
    override fun onDestroyView() {
        endlessScrollHelper.detach()
        binding.recyclerView.adapter = null
        binding.refreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    /**
     * Clear the spinner, the cached items and the shown list before reloading page 1, so stale
     * widgets are not mixed into the new first page. The bottom info view is told to update only
     * after the reload has been requested.
     */
    override fun onRetry() {
        binding.refreshLayout.isRefreshing = false
        adapter.savedStates.clear()
        adapter.submitList(emptyList())
        // Resets the content so the widgetsViewState observer submits an empty list until new data
        // arrives.
        homeViewModel.widgetsViewState.value = null
        // Kept out: of another version of the app: the view model's analytics manager, which this version's HomeViewModel
        // does not have; the getter's result is not used, and the visit is tracked through Insider.Instance below:
        // homeViewModel.analyticsManager.getInsiderTracker()
        Insider.Instance.visitHomePage()
        homeViewModel.fetchWidgets(1)
        sendFragmentResult(FragmentResultHelper.emptyBundle(), this, "updateBottomInfoViewUI")
    }

    override fun onResume() {
        super.onResume()
        if (isProgressDialogShowing()) hideProgressDialog()
    }

    /**
     * Observers added while visible are removed in the else branch with the same fragment owner,
     * so each visible/hidden cycle adds and drops one set. The rate jobs are cancelled and nulled
     * so the next visible call starts fresh collectors.
     */
    override fun trackScreenVisibility(isVisible: Boolean) {
        super.trackScreenVisibility(isVisible)
        if (isVisible) {
            // Kept out with the store-fetched event above (a second copy):
            // observe(this, observer) { setupStoreSelectionItems() }
            observe(this, changeStoreUseCase.marketStoreEvents) { homeViewModel.fetchWidgets(1) }
            observe(this, changeStoreUseCase.marketEvents) { setupStoreSelectionItems() }
            observeNullable(this, saveMarketUseCase.cartEvents) { }
            // Kept out: of another version of the app: meta and product rates (fetchMetaRates, fetchProductRates and their
            // jobs), which this version's HomeViewModel does not have and no view of the home shows:
            // // Rates are fetched again every time the screen becomes visible.
            // homeViewModel.fetchMetaRates(true)
            // homeViewModel.fetchProductRates(true)
        } else {
            // observer.removeObservers(this)
            changeStoreUseCase.marketStoreEvents.removeObservers(this)
            changeStoreUseCase.marketEvents.removeObservers(this)
            saveMarketUseCase.cartEvents.removeObservers(this)
            // homeViewModel.metaRateStateCollectJob?.cancel()
            // homeViewModel.metaRateStateCollectJob = null
            // homeViewModel.productRateStateCollectJob?.cancel()
            // homeViewModel.productRateStateCollectJob = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept out with WidgetViewModel's widget stream (a second copy of widgetsViewState, observed in onActivityCreated):
        // // The adapter is fed by both the widgets flow and widgetsViewState, so the list shown is
        // // whichever was submitted last.
        // viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        //     secondaryViewModel.widgets.collect { widgets -> adapter.submitList(widgets) }
        // }
        launchAndRepeatWithViewLifecycle {
            homeViewModel.isRefreshing.collect { binding.refreshLayout.isRefreshing = it }
        }
        // Kept out: the view model's visibility states (isGustoButtonVisible, isSearchBoxVisible, isStoreSelectionVisible,
        // isDeliveryInfoVisible) follow the gusto button and the delivery info toolbar, whose only content comes from
        // FetchHomeJalnoFenInfoUseCase and whose toolbar file, marketdeliveryinfotoolbar/JalnoFenInfoToolbarView.kt, stay out
        // (README); nothing else would set them:
        // launchAndRepeatWithViewLifecycle {
        //     homeViewModel.isGustoButtonVisible.collect { binding.gustoFloatingButton.isVisible = it }
        // }
        // launchAndRepeatWithViewLifecycle {
        //     homeViewModel.isSearchBoxVisible.collect { binding.searchBoxView.isVisible = it }
        // }
        // launchAndRepeatWithViewLifecycle {
        //     homeViewModel.isStoreSelectionVisible.collect { binding.storeSelectionView.isVisible = it }
        // }
        // launchAndRepeatWithViewLifecycle {
        //     homeViewModel.isDeliveryInfoVisible.collect { binding.jalnoFenInfoToolbarView.isVisible = it }
        // }
        // Kept out: of another version of the app: a market info view (MarketInfoView, isMarketInfoVisible), which this
        // version's home layout (HomeBindingInflater's binding) does not have and nothing in this version produces:
        // launchAndRepeatWithViewLifecycle {
        //     homeViewModel.isMarketInfoVisible.collect { binding.marketInfoView.isVisible = it }
        // }
        // Kept out: a second copy of changeStoreUseCase.storeTypeEvents, observed below, which rebuilds the selector:
        // launchAndRepeatWithViewLifecycle {
        //     homeViewModel.storeTypeChanged.collect { setupStoreSelectionItems() }
        // }
        launchAndRepeatWithViewLifecycle {
            homeViewModel.scrollToTopFlow.collect { scrollToTop() }
        }
        // The search box's open-search event opens the search by its link, with no term yet.
        launchAndRepeatWithViewLifecycle {
            homeViewModel.openSearchFlow.collect { UiHelpers.navigateToSearch(this@HomeFragment, "") }
        }
        // The search box's microphone and barcode icons open the voice and barcode searches by their links.
        launchAndRepeatWithViewLifecycle {
            homeViewModel.openSearchVoiceFlow.collect { UiHelpers.openSupportLink(this@HomeFragment) }
        }
        launchAndRepeatWithViewLifecycle {
            homeViewModel.openSearchBarcodeFlow.collect { UiHelpers.openAccountLink(this@HomeFragment) }
        }
        // The store selector's bell shows the unread notifications' count, and opens the notification centre.
        launchAndRepeatWithViewLifecycle {
            homeViewModel.notificationCountState.collect { binding.storeSelectionView.setNotificationCountViewState(it) }
        }
        launchAndRepeatWithViewLifecycle {
            homeViewModel.openNotificationCenterFlow.collect {
                findSafeNavController(this@HomeFragment).navigate(ActionOnlyNavDirections(R.id.action_homeFragment_to_notificationCenterFragment))
            }
        }
        // Kept out: a second copy of sharedValues.isShowDeliveryAreaSelection, observed in onFirstViewCreated, which opens the sheet:
        // launchAndRepeatWithViewLifecycle {
        //     homeViewModel.lorveRiaDialogFlow.collect { openLorveRiaSelectionDialog() }
        // }
        launchAndRepeatWithViewLifecycle {
            homeViewModel.deepLinkFlow.collect { deepLink -> deepLinkNavigator.handleDeepLink(deepLink, requireActivity() as? BottomNavigationBarController) }
        }
        // Kept out with WidgetViewModel's widget stream (second copies of isRefreshing and messageEvent):
        // launchAndRepeatWithViewLifecycle {
        //     secondaryViewModel.isLoading.collect { binding.refreshLayout.isRefreshing = it }
        // }
        // A carousel product with sizes: the size picker (the event is the home view model's, which HomeActionHandler sets).
        observe(this, homeViewModel.sizeVariantSelectionEvent) { product ->
            navigateSafely(navControllerOf(this), sizeVariantSelectionDialogLauncher.open(this, product))
        }
        // A showcase product's preview: the dialog reads the product from this fragment's WidgetViewModel.
        observe(this, homeViewModel.productPreviewEvent) { product ->
            ViewModelProvider(this)[WidgetViewModel::class.java].state = product
            ProductPreviewDialog().show(childFragmentManager, null)
        }
        // launchAndRepeatWithViewLifecycle {
        //     secondaryViewModel.errorMessage.collect { message ->
        //         Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        //     }
        // }
        lifecycleScope.launchWhenStarted { homeViewModel.loadInitialData() }
        lifecycleScope.launchWhenCreated { homeViewModel.observeStoreChanges() }
        // Kept out with WidgetViewModel's widget stream (a second copy of loadInitialData above):
        // lifecycleScope.launchWhenStarted { secondaryViewModel.listen() }
        // The notification permission prompt (the view model's check in loadInitialData).
        launchAndRepeatWithViewLifecycle { observeDataChanges3() }
        observeNullable(this, changeStoreUseCase.storeTypeEvents) { setupStoreSelectionItems() }
        // A market or pick-up point saved in the delivery preference sheet: the page loads again.
        observe(this, lorveRiaViewModel.lorveRiaChanged) { homeViewModel.fetchWidgets(1) }
        // Kept out: the address and time slot feed only the delivery info toolbar, whose file (marketdeliveryinfotoolbar/
        // JalnoFenInfoToolbarView.kt) and content (FetchHomeJalnoFenInfoUseCase) stay out (README); storeItemsChanged is a
        // second copy of the store events observed here:
        // observe(this, lorveRiaViewModel.lorveRiaUseCase.selectedAddress) { address ->
        //     homeViewModel.onDeliveryAddressChanged(address)
        // }
        // observe(this, lorveRiaViewModel.lorveRiaUseCase.selectedTimeSlot) { timeSlot ->
        //     homeViewModel.onDeliveryTimeSlotChanged(timeSlot)
        // }
        // observe(this, homeViewModel.storeItemsChanged) { setupStoreSelectionItems() }
        // Kept out: KeyboardViewModel only hides the gusto button, whose only content comes from FetchHomeJalnoFenInfoUseCase,
        // which stays out (README):
        // launchAndRepeatWithViewLifecycle {
        //     // This overrides isGustoButtonVisible. When the keyboard hides, the button is shown
        //     // even if the view model had hidden it.
        //     activityViewModel.isKeyboardVisible.collect { isKeyboardVisible ->
        //         binding.gustoFloatingButton.isVisible = !isKeyboardVisible
        //     }
        // }
        // Builds the selector once up front, so it is filled before any store event arrives.
        setupStoreSelectionItems()

        binding.searchBoxView.onSearchClicked = { homeViewModel.onSearchClicked() }
        binding.searchBoxView.onSearchVoiceClicked = { homeViewModel.onSearchVoiceClicked() }
        binding.searchBoxView.onSearchBarcodeClicked = { homeViewModel.onSearchBarcodeClicked() }
        // Pull-to-refresh runs the same full reset as onRetry.
        binding.refreshLayout.setOnRefreshListener { onRetry() }
        // A store type tapped in the selector changes the app to it (HomeActionHandler's mode 0).
        binding.storeSelectionView.onStoreItemClickListener = HomeActionHandler(this, 0)
        binding.storeSelectionView.onNotificationIconClickListener = { homeViewModel.onNotificationIconClicked() }
        binding.storeSelectionView.onFavoriteIconClickListener = { homeViewModel.onFavoriteIconClicked() }
        // Kept out: the delivery info toolbar (marketdeliveryinfotoolbar/JalnoFenInfoToolbarView.kt) and the gusto button stay
        // out with their only content, FetchHomeJalnoFenInfoUseCase (README), and their handlers with them:
        // binding.jalnoFenInfoToolbarView.onLorveRiaClick = ::openLorveRiaSelectionDialog
        // binding.jalnoFenInfoToolbarView.onDeliveryTimeSlotClick = homeViewModel::onDeliveryTimeSlotClick
        // binding.gustoFloatingButton.onClicked = { url -> homeViewModel.onGustoButtonClicked(url) }
        // binding.gustoFloatingButton.onClosed = { homeViewModel.onGustoButtonClosed() }

        val recyclerView = binding.recyclerView
        // Item animations are turned off, so resubmitted widget lists swap in place without change
        // animations.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        // Kept out with RecyclerScrollListener (out, see the imports):
        // recyclerView.addOnScrollListener(RecyclerScrollListener(this, 2))
        val layoutManager = recyclerView.layoutManager
        // Endless paging only works with a LinearLayoutManager, since it needs the last visible
        // position. Any other layout manager loads only the first page.
        if (layoutManager is LinearLayoutManager) {
            endlessScrollHelper.attach(
                binding.recyclerView,
                { layoutManager.findLastVisibleItemPosition() },
                homeViewModel::onRequestNextPage,
                homeViewModel::shouldLoadMore
            )
        }

        // Kept out with the market info view above (of another version of the app):
        // binding.marketInfoView.setOnVisibilityClickListener { homeViewModel.onMarketInfoVisibilityClicked() }

        // A cart event still pending from before this view is consumed by resetting it to null, so
        // it is not handled again.
        saveMarketUseCase.cartEvents.value?.let {
            saveMarketUseCase.cartEvents.value = null
        }
    }
}
