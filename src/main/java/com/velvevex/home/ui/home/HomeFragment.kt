/*
 * Shows the home screen of a shopping app as a list of modules, and handles switching market,
 * store or pickup point from that screen. The fragment watches the view model's LiveData to update
 * the list, the loading state, dialogs and navigation. It also gives the list adapter a set of
 * callbacks, so taps inside modules come back here. A market change follows a fixed order: get or
 * create a cart id, update the cart, validate it, then apply the new store and location. The
 * adapter is kept in a field while the view is torn down, so each module's saved state can be
 * restored when the view is built again.
 */
package com.velvevex.home.ui.home

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.onesignal.OneSignal
import com.velvevex.common.adapter.SavedStateHolder
import com.velvevex.common.base.BaseFragment
import com.velvevex.common.dialog.confirm.ConfirmDialogFragment
import com.velvevex.common.dialog.deliveryareaselection.DeliveryAreaSelectionDialogFragment
import com.velvevex.common.dialog.deliveryareaselection.deliveryfrommarketselection.DeliveryFromMarketFragment
import com.velvevex.common.dialog.deliveryareaselection.deliverytoaddressselection.DeliveryToAddressFragment
import com.velvevex.common.dialog.deliverytime.DeliveryTimeBottomFragment
import com.velvevex.common.dialog.removeditems.RemovedItemsDialogFragment
import com.velvevex.common.utils.DeepLinkNavigator
import com.velvevex.core.utils.extensions.getScreenWidth
import com.velvevex.core.utils.extensions.hideKeyboard
import com.velvevex.core.utils.extensions.hideLoading
import com.velvevex.core.utils.extensions.observe
import com.velvevex.core.utils.extensions.observeNullable
import com.velvevex.core.utils.extensions.openBarcodeScanner
import com.velvevex.core.utils.extensions.openBrands
import com.velvevex.core.utils.extensions.openEntrance
import com.velvevex.core.utils.extensions.openLogin
import com.velvevex.core.utils.extensions.openProduct
import com.velvevex.core.utils.extensions.openSearch
import com.velvevex.core.utils.extensions.showLoading
import com.velvevex.core.utils.extensions.stopRefreshing
import app.checkout.state.ViewState
import com.velvevex.home.R
import com.velvevex.home.databinding.FragmentHomeBinding
import com.velvevex.home.ui.home.adapter.HomeAdapter
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.entities.checkout.TimeSlot
import com.velvevex.repository.model.entities.common.entrance_market.PointOfService
import com.velvevex.repository.model.entities.home.CategoryItemEntity
import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.velvevex.repository.model.enums.LoginOpenType
import com.velvevex.repository.model.enums.NavHosts
import com.velvevex.repository.model.enums.NavigatingPageType
import com.velvevex.repository.model.enums.OneSignalKeys
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.shared.SharedValues
import java.util.HashMap
import javax.inject.Inject

class HomeFragment : BaseFragment<FragmentHomeBinding>(), DeliveryTimeBottomFragment.DeliveryTimeListener {

    /**
     * Created through the injected factory from BaseFragment; fragment-scoped, so it and its
     * pending values outlive view recreation.
     */
    private val viewModel: HomeViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var sharedValues: SharedValues

    @Inject
    lateinit var deepLinkNavigator: DeepLinkNavigator

    override fun getLayoutId(): Int = R.layout.fragment_home

    /**
     * Likes are refreshed each time the screen returns to the foreground, so favorite marks
     * changed on other screens are shown here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshLikes()
    }

    override fun observeDataChanges() {
        // Each validation result first applies any pending market change held on the view model,
        // then lists the removed items if the result has any.
        observeNullable(viewModel.validateCartLiveData) { validateCartEntity ->
            viewModel.storeInfoEntity?.let { s ->
                changeMarket(s,
                    viewModel.selectedCityName,
                    viewModel.selectedTownName,
                    viewModel.selectedDistrictName,
                    viewModel.cityCode,
                    viewModel.townCode,
                    viewModel.districtCode)
                // The pending store and location are used once: clearing them means a later
                // emission only shows removed items and does not switch market again.
                viewModel.storeInfoEntity = null
                viewModel.cityCode = null
                viewModel.selectedCityName = null
                viewModel.townCode = null
                viewModel.selectedTownName = null
                viewModel.districtCode = null
                viewModel.selectedDistrictName = null
            }

            validateCartEntity?.let { validateCartEntity ->
                val dialog = RemovedItemsDialogFragment.newInstance(validateCartEntity,
                    getString(R.string.removed_items_btn_go_shopping),
                    {})
                // The removed-items dialog has an empty button action, so its button only closes
                // the dialog.
                dialog.show(childFragmentManager,
                    RemovedItemsDialogFragment::class.java.toString())
            }
        }

        observe(viewModel.addToCartState) { state ->
            when (state) {
                is ViewState.Loading -> showLoading()
                is ViewState.Success -> hideLoading()
                is ViewState.Unauthorized -> {
                    hideLoading()
                    // An unauthorized add-to-cart hides the spinner before opening login with the
                    // cart open type, so no loading overlay is left behind login.
                    openLogin(LoginOpenType.CART_OPEN.type)
                }
            }
        }
        observe(viewModel.favoriteState) { state ->
            when (state) {
                is ViewState.Loading -> showLoading(false)
                is ViewState.Success -> hideLoading()
            }
        }
        observe(viewModel.messageLiveData) { message ->
            showMessage(message)
        }
        observe(viewModel.errorLiveData) {
            // The spinner is hidden on any error, because a failed request emits no Success state
            // to hide it.
            showError(it)
            hideLoading()
        }

        observe(sharedValues.isHomeReSelected()) {
            // A reselected home tab reloads only when a category filter is active, and it clears
            // that filter first; the shared value is then reset to null so one reselection is
            // handled once.
            if (it != null && viewModel.categoryItemEntity != null) {
                viewModel.categoryItemEntity = null
                viewModel.loadHomeData()
                sharedValues.isHomeReSelected().value = null
            }
        }

        observeNullable(viewModel.storeManager.storeInfoData) {
            // A non-null store reloads home and refreshes the cart badge; a null store means none
            // has been chosen, so the entrance flow opens instead.
            if (it != null) {
                loadData()
                sharedValues.isUpdateCartBadge().value = true
                if (viewModel.appState.appLink != null) {

                    // A pending app link runs at once for a market, using the selected store id,
                    // while a store first needs a delivery area chosen through the dialog.
                    when (viewModel.storeManager.selectedStoreType) {
                        StoreType.MARKET -> viewModel.handleAppLink(
                            viewModel.storeManager.selectedStoreId!!)
                        StoreType.STORE -> openDeliveryAreaSelectionDialog()
                        else -> {}
                    }
                }

            } else {
                openEntrance()
            }
        }

        observe(viewModel.homeModules) { home ->
            setAdapter()
            // A new adapter is built on each emission, so it picks up the current store type and
            // callbacks; a fresh savedStates map drops module state saved for the old list.
            binding.recyclerView.adapter = adapter
            (binding.recyclerView.adapter as HomeAdapter).storeType.set(viewModel.storeManager.selectedStoreType)

            (binding.recyclerView.adapter as HomeAdapter).apply {
                savedStates = HashMap()
                items = home
                notifyDataSetChanged()
            }

            // Posting the scroll lets it run after the adapter change above has been handled, so
            // the new list opens at its top.
            binding.recyclerView.postDelayed({
                binding.recyclerView.scrollToPosition(0)
            }, 0)
        }
        observe(viewModel.homeState) { state ->
            when (state) {
                is ViewState.Loading -> {
                    // While loading, the list is hidden behind the shimmer placeholder;
                    // stopRefreshing returns the refresh state that is stored back on the view
                    // model.
                    binding.recyclerView.visibility = View.GONE
                    binding.shimmerLayout.visibility = View.VISIBLE
                    binding.shimmerLayout.startShimmer()
                    viewModel.refreshState =
                        binding.swipeRefreshLayout.stopRefreshing(viewModel.refreshState)
                }
                is ViewState.Success -> {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.shimmerLayout.visibility = View.GONE
                    binding.shimmerLayout.stopShimmer()
                    viewModel.refreshState =
                        binding.swipeRefreshLayout.stopRefreshing(viewModel.refreshState)
                }
            }
        }

        observe(sharedValues.changeCategory) { category ->
            onCategorySelect(category)
        }

        observeNullable(viewModel.refreshAdapter) {
            // Only an explicit true redraws the list; null and false are ignored.
            if (it == true) binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        observe(viewModel.appState.isShowDeliveryAreaSelection()) {
            // The flag is reset to false once the dialog is opened, so one request opens one
            // dialog.
            if (it) {
                openDeliveryAreaSelectionDialog()
                viewModel.appState.isShowDeliveryAreaSelection().value = false
            }
        }

        observe(viewModel.deepLinkUrl) {
            if (it != null) {
                openFragmentWithDeeplinkUrl(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Add-to-cart requests that come from deep links always add quantity "1.0".
        deepLinkNavigator.setOnAddToCartListener { itemId ->
            viewModel.addToCart(itemId, "1.0")
        }
        // The adapter survives onDestroyView because that method clears only the RecyclerView's
        // reference to it, so it is reused here with its saved states.
        if (adapter == null) {
            setAdapter()
        }
        binding.recyclerView.adapter = adapter
        // If modules were already loaded before the view was rebuilt, they are shown at once
        // instead of waiting for a new emission.
        viewModel.homeModules.value?.let {
            if (it.isNotEmpty()) {
                (binding.recyclerView.adapter as HomeAdapter).apply {
                    items = it
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun loadData() {
        viewModel.loadHomeData()
    }

    /**
     * Null until setAdapter succeeds; replaced on each homeModules emission, and read through
     * getAdapter.
     */
    private var adapter: HomeAdapter? = null

    fun reloadHome() {
        viewModel.refreshLikes()
    }

    /**
     * If the fragment has no activity the metrics are never filled, so the height stays at its
     * default of 0.
     */
    private fun getScreenHeight(fragment: HomeFragment): Int {
        val displayMetrics = DisplayMetrics()
        fragment.activity?.windowManager
            ?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun gsh(): Int? = getScreenHeight(this)

    private fun gsw(): Int? = getScreenWidth()

    fun onAddAllClicked(orderId: String) {

    }

    fun onSeeOrderDetailClicked(orderId: String) {
        openOrderDetail()
    }

    fun openEntranceFragment() {
        openEntrance()
    }

    private fun onSearchVoiceClicked() {
        openSearchVoice()
    }

    private fun onSearchBarcodeClicked() {
        openBarcodeScanner()
    }

    /**
     * Without a context no adapter is built and the old one, or null, stays in place. The
     * callbacks are passed by position, so their order must match the parameter list of
     * HomeAdapterCallbacks.
     */
    private fun setAdapter() {
        val context = context ?: return
        adapter = HomeAdapter(context,
            HomeAdapterCallbacks(viewModel.storeManager.selectedStoreType,
                ::onMarketSelect,
                ::openDeliveryAreaSelectionDialog,
                ::openEntranceFragment,
                ::onCategorySelect,
                ::scrollListToPosition,
                ::openLocationNotProvidedFragment,
                ::onSelectedProduct,
                ::toSearch,
                ::openFragmentWithDeeplinkUrl,
                ::onSearchVoiceClicked,
                ::onSearchBarcodeClicked,
                ::gsw,
                ::gsh,
                ::onAddAllClicked,
                ::onSeeOrderDetailClicked,
                ::onMaxQuantityError,
                ::onMinQuantityError,
                ::onAddToCart,
                ::onFavoriteBtnClicked,
                ::onDeliveryTimeSelect,
                ::getStorePickUpMode))
    }

    private fun onDeliveryTimeSelect() {
        DeliveryTimeBottomFragment.newInstance(null, closedMarket = false, isFromHome = true)
            .show(childFragmentManager, DeliveryTimeBottomFragment::class.java.toString())
    }

    /**
     * Scrolls by tag animate to the position, while other scrolls jump there; both are posted so
     * they run after pending layout work.
     */
    private fun scrollListToPosition(position: Int, isScrollByTag: Boolean) {
        if (isScrollByTag) {
            binding.recyclerView.postDelayed({
                binding.recyclerView.smoothScrollToPosition(position)
            }, 0)
        } else {
            binding.recyclerView.postDelayed({
                binding.recyclerView.scrollToPosition(position)
            }, 0)
        }
    }

    fun openLocationNotProvidedFragment() {
        findNavController().navigate(
            R.id.action_homeFragment_to_locationNotProvidedFragment)
    }

    /**
     * Handles a delivery market picked in the area dialog. A guest switches market at once, and a
     * logged-in user with an unchanged market gets a new cart before the switch. A changed market
     * with items in the cart asks for confirmation first. When the market changed, the existing
     * cart is updated and validated, and the validation observer then applies the switch.
     */
    private fun onMarketSelect(
        storeInfoEntity: StoreInfoEntity,
        isMarketChanged: Boolean,
        selectedCityName: String?,
        selectedTownName: String?,
        selectedDistrictName: String?,
        selectedCityCode: String?,
        selectedTownCode: String?,
        selectedDistrictCode: String?,
        isCartEmpty: Boolean,
        isPickUp: Boolean?,
    ) {
        hideKeyboard()
        if (viewModel.userSession.isLogin) {
            if (isMarketChanged) {
                if (isCartEmpty) {
                    // With an empty cart nothing can be lost, so no confirmation is shown; null
                    // location values become empty strings because validateCart takes non-null
                    // strings.
                    getCartId(storeInfoEntity, false) { cartId ->
                        viewModel.updateCart(cartId) {
                            viewModel.validateCart(storeInfoEntity,
                                selectedCityName ?: "",
                                selectedTownName ?: "",
                                selectedDistrictName ?: "",
                                selectedCityCode ?: "",
                                selectedTownCode ?: "",
                                selectedDistrictCode ?: "")
                        }
                    }
                } else {
                    ConfirmDialogFragment.newInstance(getString(R.string.market_change_dialog_content),
                        object : ConfirmDialogFragment.DialogListener {
                            override fun onPositiveButtonClick() {
                                isPickUp?.let { viewModel.updatePickUpMode(it) }
                                getCartId(storeInfoEntity, false) { cartId ->
                                    viewModel.updateCart(cartId) {
                                        viewModel.validateCart(storeInfoEntity,
                                            selectedCityName ?: "",
                                            selectedTownName ?: "",
                                            selectedDistrictName ?: "",
                                            selectedCityCode ?: "",
                                            selectedTownCode ?: "",
                                            selectedDistrictCode ?: "")
                                    }
                                }
                            }
                        },
                        getString(R.string.common_give_up),
                        getString(R.string.market_change_dialog_btn_content))
                        .show(childFragmentManager, ConfirmDialogFragment::class.java.toString())
                }
            } else {
                isPickUp?.let { viewModel.updatePickUpMode(it) }
                // isNewCart is true here, so the id comes from the new-cart path, and the market
                // switches only after it succeeds.
                getCartId(storeInfoEntity, true) {
                    changeMarket(storeInfoEntity,
                        selectedCityName,
                        selectedTownName,
                        selectedDistrictName,
                        selectedCityCode,
                        selectedTownCode,
                        selectedDistrictCode)
                }
            }
        } else {
            // Guests have no cart to update, so the market and location are applied directly.
            changeMarket(storeInfoEntity,
                selectedCityName,
                selectedTownName,
                selectedDistrictName,
                selectedCityCode,
                selectedTownCode,
                selectedDistrictCode)
        }
    }

    /**
     * Handles a pickup point picked in the area dialog. If the market changed, the point is saved
     * and the cart is validated only after the user confirms. Otherwise the point is saved and the
     * store switches once a new cart id arrives.
     */
    private fun onPosSelect(
        selectedCityName: String,
        storeInfoEntity: StoreInfoEntity,
        isMarketChanged: Boolean,
        pointOfService: PointOfService?,
        isPickUp: Boolean?,
    ) {
        // Fall back to the currently saved pickup market when the selected point lacks a value
        val store = pointOfService?.store
            ?: viewModel.storeManager.storeInfoData.value?.pickupMarketId
        val storeName = pointOfService?.storeName
            ?: viewModel.storeManager.storeInfoData.value?.pickupMarketName
        val posCode = pointOfService?.posCode
            ?: viewModel.storeManager.storeInfoData.value?.pickupPosCode
        val displayName = pointOfService?.displayName
            ?: viewModel.appPreferences.posDisplayName
        hideKeyboard()
        if (isMarketChanged) {
            ConfirmDialogFragment.newInstance(getString(R.string.market_change_dialog_content),
                object : ConfirmDialogFragment.DialogListener {
                    override fun onPositiveButtonClick() {
                        isPickUp?.let { viewModel.updatePickUpMode(it) }
                        viewModel.savePickupPoint(selectedCityName, store, storeName, posCode, displayName)
                        getCartId(storeInfoEntity, false) { cartId ->
                            viewModel.updateCart(cartId) {
                                // Pickup has no delivery address, so validation gets empty
                                // location strings; when the observer later calls changeMarket
                                // with them, both location saves are skipped.
                                viewModel.validateCart(storeInfoEntity, "", "", "", "", "", "")
                            }
                        }
                    }
                },
                getString(R.string.common_give_up),
                getString(R.string.market_change_dialog_btn_content))
                .show(childFragmentManager, ConfirmDialogFragment::class.java.toString())
        } else {
            viewModel.savePickupPoint(selectedCityName, store, storeName, posCode, displayName)
            getCartId(storeInfoEntity, true) {
                // Only the store is passed, so the location defaults to null and no location is
                // saved.
                changeMarket(storeInfoEntity)
            }
        }
    }

    /**
     * Clears the category filter and applies the new store, then saves location names and codes
     * only when all three of each are present. Example: city "A", town "" and district "C" skip
     * saveLocation. Last, it sets isUpdateHome.
     */
    private fun changeMarket(
        storeInfoEntity: StoreInfoEntity,
        selectedCityName: String? = null,
        selectedTownName: String? = null,
        selectedDistrictName: String? = null,
        selectedCityCode: String? = null,
        selectedTownCode: String? = null,
        selectedDistrictCode: String? = null,
    ) {
        viewModel.categoryItemEntity = null
        // Push tags are sent only after the store update completes. If system notifications are
        // off, both subscription flags are forced to false first, so the tags never report a
        // subscription the user cannot receive.
        viewModel.updateStoreInfoEntity(storeInfoEntity) {
            val notificationsEnabled =
                NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            if (notificationsEnabled) {
                OneSignal.sendTag(OneSignalKeys.IS_SUBSCRIPTION_STORE.key,
                    viewModel.appPreferences.isSubscriptionStore.toString())
                OneSignal.sendTag(OneSignalKeys.IS_SUBSCRIPTION_MARKET.key,
                    viewModel.appPreferences.isSubscriptionMarket.toString())
            } else {
                viewModel.appPreferences.isSubscriptionStore = false
                viewModel.appPreferences.isSubscriptionMarket = false
                OneSignal.sendTag(OneSignalKeys.IS_SUBSCRIPTION_STORE.key,
                    viewModel.appPreferences.isSubscriptionStore.toString())
                OneSignal.sendTag(OneSignalKeys.IS_SUBSCRIPTION_MARKET.key,
                    viewModel.appPreferences.isSubscriptionMarket.toString())
            }
        }

        if (!selectedCityName.isNullOrEmpty() && !selectedTownName.isNullOrEmpty() && !selectedDistrictName.isNullOrEmpty()) {
            viewModel.saveLocation(selectedCityName, selectedTownName, selectedDistrictName)
        }

        if (!selectedCityCode.isNullOrEmpty() && !selectedTownCode.isNullOrEmpty() && !selectedDistrictCode.isNullOrEmpty()) {
            viewModel.saveLocationCodes(selectedCityCode, selectedTownCode, selectedDistrictCode)
        }

        sharedValues.isUpdateHome().value = true
    }

    /**
     * On success the id is written to the entity's market or store cart field by store type, and
     * then the callback runs. On failure a non-cancelable dialog offers a retry with the same
     * arguments; choosing close ends the flow and the callback never runs.
     */
    fun getCartId(
        storeInfoEntity: StoreInfoEntity,
        isNewCart: Boolean,
        successCallBack: (String) -> Unit,
    ) {
        viewModel.getCartId(storeInfoEntity, isNewCart, { cartId ->
            when (StoreType.fromInt(storeInfoEntity.selectedStoreType)) {
                StoreType.MARKET -> storeInfoEntity.marketCartId = cartId
                StoreType.STORE -> storeInfoEntity.storeCartId = cartId
                else -> {}
            }
            successCallBack(cartId)
        }, {
            ConfirmDialogFragment.newInstance(getString(com.velvevex.common.R.string.cart_id_error_message),
                object : ConfirmDialogFragment.DialogListener {
                    override fun onPositiveButtonClick() {
                        getCartId(storeInfoEntity, isNewCart, successCallBack)
                    }
                },
                getString(R.string.close),
                getString(R.string.try_again),
                isCancelable = false)
                .show(childFragmentManager, ConfirmDialogFragment::class.java.toString())
        })
    }

    /**
     * Reports through the callback whether pickup mode should be on. The first condition holds
     * only when isClosed is false and the user is not logged in, so guests get false without a
     * request. Otherwise the mode is loaded; an open store returns true only when neither a
     * delivery nor a pickup market id is stored, and a closed store always returns false.
     */
    private fun getStorePickUpMode(isClosed: Boolean, successCallBack: (Boolean) -> Unit) {
        if (!isClosed && (!viewModel.userSession.isLogin || isClosed)) {
            successCallBack(false)
        } else {
            viewModel.loadStorePickUpMode(isClosed) {
                if (!isClosed) {
                    if (viewModel.storeManager.deliveryMarketId.isNullOrEmpty()) {
                        if (viewModel.storeManager.pickupMarketId.isNullOrEmpty()) {
                            successCallBack(true)
                        } else {
                            successCallBack(false)
                        }
                    } else {
                        successCallBack(false)
                    }
                } else {
                    successCallBack(false)
                }
            }
        }
    }

    /**
     * Handling runs on the view model's scope, so it is tied to the view model's lifetime rather
     * than to the view.
     */
    fun openFragmentWithDeeplinkUrl(url: String) {
        deepLinkNavigator.handleDeepLink(url, viewModel.viewModelScope, this)
    }

    private fun toSearch() {
        openSearch()
    }

    private fun openSearchVoice() {
        findNavController().navigate(Uri.parse(getString(com.velvevex.common.R.string.search_voice_deeplink)))
    }

    private fun openOrderDetail() {
        findNavController().navigate(Uri.parse(getString(com.velvevex.common.R.string.order_detail_deeplink)))
    }

    /**
     * Brands and all-campaigns entries navigate away. Any other entry toggles the filter, then
     * reloads: with "x" selected, tapping "x" clears the filter, and tapping "y" selects "y".
     */
    private fun onCategorySelect(entity: CategoryItemEntity) {
        when (entity.identifier) {
            NavigatingPageType.BRANDS.type -> openBrands()
            NavigatingPageType.ALL_CAMPAINGS.type -> sharedValues.redirectNavHostAndFragment.value =
                Pair(NavHosts.CAMPAIGN, Uri.parse(getString(com.velvevex.common.R.string.all_campaign_deeplink)))
            else -> {
                // Selecting the already selected category clears the filter
                if (viewModel.categoryItemEntity != null) {
                    if (viewModel.categoryItemEntity!!.identifier == entity.identifier) {
                        viewModel.categoryItemEntity = null
                    } else {
                        viewModel.categoryItemEntity = entity
                    }
                } else {
                    viewModel.categoryItemEntity = entity
                }
                viewModel.loadHomeData()
            }
        }
    }

    /**
     * Only holders that are on screen are found and can save their state; others return null and
     * are skipped. The adapter is then detached so the RecyclerView drops its reference to it,
     * while the fragment field keeps the adapter for the next view.
     */
    override fun onDestroyView() {
        // Keep each module's state so it can be restored when the view is recreated
        viewModel.homeModules.value?.forEachIndexed { pos, _ ->
            binding.recyclerView.findViewHolderForAdapterPosition(pos).let {
                if (it is SavedStateHolder) (binding.recyclerView.adapter as HomeAdapter).savedStates[pos] =
                    it.saveState()
            }
        }
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Products without an id are ignored and open nothing.
     */
    fun onSelectedProduct(productEntity: ProductItemEntity) {
        productEntity.productId?.let {
            openProduct(it)
        }
    }

    /**
     * The product name is wrapped in quotes and put into the string with the minimum count, then
     * that quoted name is highlighted in the message.
     */
    private fun onMinQuantityError(name: String, minCount: String) {
        val quotedName = "\"" + name + "\""
        val completeMessage = getString(R.string.min_quantity_error).format(quotedName, minCount)
        y0.a.a.e.a(context!!, highlightText(completeMessage, quotedName), 0, true).show()
    }

    private fun onMaxQuantityError(name: String, maxCount: String) {
        val quotedName = "\"" + name + "\""
        val completeMessage = getString(R.string.max_quantity_error).format(quotedName, maxCount)
        y0.a.a.e.a(context!!, highlightText(completeMessage, quotedName), 0, true).show()
    }

    /**
     * The keyboard is hidden first so a quantity field inside a module stops editing before the
     * add.
     */
    private fun onAddToCart(productEntity: ProductItemEntity, quantity: String) {
        hideKeyboard()
        viewModel.addToMarketCart(productEntity, quantity)
    }

    /**
     * Liked products are removed from favorites and others are added. Guests set
     * isGoLoginWithParameter before login opens, so the login flow can tell this case apart.
     */
    private fun onFavoriteBtnClicked(productEntity: ProductItemEntity) {
        if (viewModel.userSession.isLogin) {
            if (productEntity.isLiked) {
                viewModel.removeFromFavorites(productEntity)
            } else {
                viewModel.addToFavorites(productEntity)
            }
        } else {
            sharedValues.isGoLoginWithParameter = true
            openLogin()
        }
    }

    /**
     * Colors the first occurrence of word green. Example: in "Max 3 of \"Milk\"" the span runs
     * from index 9 to 15.
     */
    private fun highlightText(text: String, word: String): SpannableString {
        val spannable = SpannableString(text)
        val colorSpan = ForegroundColorSpan(Color.GREEN)
        val startIndex = text.indexOf(word)
        val endIndex = text.indexOf(word) + word.length
        spannable.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    override fun onTimeSelected(delivery: String?, time: TimeSlot) {

    }

    /**
     * Both listeners forward to this fragment's private handlers, and the non-null strings from
     * the dialog pass into nullable parameters. The dialog is shown on the activity's fragment
     * manager, not on childFragmentManager.
     */
    private fun openDeliveryAreaSelectionDialog() {
        val deliveryAreaSelectionDialogFragment = DeliveryAreaSelectionDialogFragment.newInstance(
            object : DeliveryToAddressFragment.OnMarketSelectListener {
                override fun onMarketSelect(
                    storeInfoEntity: StoreInfoEntity,
                    isMarketChanged: Boolean,
                    selectedCityName: String,
                    selectedTownName: String,
                    selectedDistrictName: String,
                    selectedCityCode: String,
                    selectedTownCode: String,
                    selectedDistrictCode: String,
                    isCartEmpty: Boolean,
                    isPickUp: Boolean?,
                ) {
                    this@HomeFragment.onMarketSelect(
                        storeInfoEntity,
                        isMarketChanged,
                        selectedCityName,
                        selectedTownName,
                        selectedDistrictName,
                        selectedCityCode,
                        selectedTownCode,
                        selectedDistrictCode,
                        isCartEmpty,
                        isPickUp)
                }
            },
            object : DeliveryFromMarketFragment.OnPosSelectListener {
                override fun onPosSelect(
                    selectedCityName: String,
                    storeInfoEntity: StoreInfoEntity,
                    isMarketChanged: Boolean,
                    pointOfService: PointOfService?,
                    isPickUp: Boolean?,
                ) {
                    this@HomeFragment.onPosSelect(
                        selectedCityName,
                        storeInfoEntity,
                        isMarketChanged,
                        pointOfService,
                        isPickUp)
                }
            })
        deliveryAreaSelectionDialogFragment.show(requireActivity().supportFragmentManager,
            DeliveryAreaSelectionDialogFragment::class.java.toString())
    }

    fun getAdapter(): HomeAdapter? = adapter

    /**
     * Returns the view model's isCategoryMissing result directly.
     */
    fun isDataLoaded(): Boolean = viewModel.isCategoryMissing()
}
