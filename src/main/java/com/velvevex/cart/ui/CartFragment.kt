/*
 * Renders the shopping cart screen from a CartViewModel, observing its LiveData, events and flows
 * and redrawing the cart whenever a CartDetailsEntity arrives. setSuccessData splits each
 * payload's modules: product, order note, promotion and coupon modules go to dedicated views
 * through setupCustomViews, and all others go to a RecyclerView adapter. The order summary and
 * shipping progress are Compose content read from two mutableStateOf holders, uiState and
 * summaryState, so assigning them recomposes both. A BottomSheetBehavior on the promo compose view
 * is kept in step with uiState.isExpanded in both directions, and updateBottomMargin sizes its
 * peek height and the scroll view's margin from summaryState. Checkout sets
 * viewModel.isBeginCheckout and reloads; setSuccessData resets the flag when the reloaded data is
 * drawn.
 */
package com.velvevex.cart.ui

import androidx.appcompat.app.AlertDialog.Builder as ChoiceDialogBuilder
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.di2.LayoutInflaterContextWrapper
import app.cart4.CartCallBacks
import app.cart4.CartClickListener
import app.cart4.CartFragmentObserver
import app.cart4.CartFragmentRunnable
import app.cart4.NavigateToEmbroiderySummaryDialog
import app.navigation.dialog.ActionGlobalEmbroiderySummaryBottomDialog
import androidx.navigation.fragment.findNavController
import app.cart.gift.CartFragmentLink
import deeplink.DialogItemClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velvevex.cart.R
import com.velvevex.cart.ui.availableorder.AvailableOrderDialogFragment.OnAvailableOrderSelectedListener
import com.velvevex.repository.model.entities.cart.AvailableOrderItemEntity
import app.cart5.CartModuleAdapter as CartAdapter
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import com.velvevex.repository.model.entities.cart.CartModuleEntity
import com.velvevex.repository.model.entities.cart.GiftWrapItem
import com.velvevex.repository.model.entities.cart.CartProductModuleEntity
import com.velvevex.repository.model.entities.cart.CouponItemEntity
import com.velvevex.repository.model.entities.cart.CouponModuleEntity
import com.velvevex.repository.model.entities.cart.OrderNoteModuleEntity
import com.velvevex.repository.model.entities.cart.PromotionListItemEntity
import com.velvevex.repository.model.entities.cart.PromotionModuleEntity
import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.velvevex.repository.shared.SharedValues
import com.telvonia.androidcore.viewextensions.launchOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import extensions.observe
import extensions.observeEvent
import extensions.toBooleanFlag
import javax.inject.Inject
import quatavik.RepositoryHolder as GetLocalDeliveryFromMarketInfoUseCase
import navigation.NavigationListener
import numbers.orZero
import numbers.toDoubleOrZero
import numbers.toIntOrZero
import gallebex.OrderNoteFocusListener
import signin.navigateToSignIn
import app.core2.CoreHelper
import app.databinding.productitem.CartContentBinding
import app.order2.OrderRequirementViewState
import app.order2.OrderSummaryViewState
import app.keyinput.OrderSummary
import app.keyinput.ShippingProgress

/**
 * The overrides reloadCart, the onAvailableOrderSelection methods, onVisibilityChanged and
 * onSomethingChanged are entry points called from outside the fragment, not from its own code.
 */
@AndroidEntryPoint
class CartFragment : Hilt_CartFragment<CartContentBinding>(), CartFragmentLink,
    OnAvailableOrderSelectedListener,
    NavigationListener {

    @Inject
    lateinit var sharedValues: SharedValues

    /**
     * Used here only to reach a shared preferences instance, read in setSuccessData for the market
     * pickup value handed to the adapter.
     */
    @Inject
    lateinit var getLocalDeliveryFromMarketInfoUseCase: GetLocalDeliveryFromMarketInfoUseCase

    /**
     * The viewModels() delegate is lazy and scoped to this fragment, so the same CartViewModel and
     * its LiveData values outlive a recreated view.
     */
    val viewModel: CartViewModel by viewModels()

    /**
     * Kept in fields so the current callback can be removed before a new one is added;
     * updateCartVisibility nulls both and rebuilds them.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    // Compose state for order summary
    val uiState =
        mutableStateOf(OrderSummaryViewState(null, null, null, false, null, null, false))
    /**
     * Null until the first summary arrives; while null the header composes nothing and
     * updateBottomMargin gets a null dp height.
     */
    val summaryState = mutableStateOf<OrderRequirementViewState?>(null)

    override val layoutId = R.layout.fragment_cart

    fun shouldShowToolbar() = false

    override fun setupViews() {}

    /**
     * The flag is written on every save; onViewCreated only acts on the presence of a saved bundle
     * and never uses the stored value.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("cart_refresh_key", true)

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading the property makes the lazy delegate create or fetch the ViewModel before any
        // later step touches it.
        viewModel

        // A non-null bundle means the view is being restored; the cart is reloaded with progress
        // only when the cart tab is the selected tab, and isBeginCheckout is set so the next
        // setSuccessData takes its checkout path.
        if (savedInstanceState != null) {
            val selectedTabId = bottomNavigator?.currentTabId()
            if (selectedTabId != null && selectedTabId == R.id.cartFragment) {
                savedInstanceState.getBoolean("cart_refresh_key", false)
                viewModel.isBeginCheckout = true
                viewModel.refreshWithProgressShowView()
            }
        }

        // Collectors are started through launchOnLifecycle before the Compose content and
        // listeners are set up.
        setCollector()

        // Setup Compose content
        getBinding().composePromo.apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // is rebuilt with the view rather than kept across back stack transitions.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Reading uiState.value and summaryState.value inside setContent subscribes this
                // composition to both states. Tapping the summary toggles the sheet by passing the
                // opposite of the current flag to setBottomSheetExpanded.
                OrderSummary(
                    orderSummaryViewState = uiState.value,
                    requirementState = summaryState.value,
                    fragmentAction = { setBottomSheetExpanded(!uiState.value.isExpanded) },
                    cartShippingInfoAction = ::onCheckoutClicked
                )
            }
        }

        getBinding().composeHeader.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Shows the shipping progress only once summaryState holds a requirement; with
                // null the header composes nothing.
                summaryState.value?.let { ShippingProgress(requirementState = it) }
            }
        }

        getBinding().noItemBinding.actionButton.setOnClickListener(CartClickListener(this, 0))

        getBinding().emptyIcon.setOnClickListener(CartClickListener(this, 1))

        getBinding().shimmerLayout.setOnClickListener(CartClickListener(this, 3))

        getBinding().discountText.setOnClickListener(CartClickListener(this, 4))

        // When the view is recreated while the ViewModel already holds cart data, the screen is
        // drawn from that value right away instead of waiting for an observer to deliver it.
        val success = viewModel.dataLiveData.value as CartDetailsEntity?

        if (success != null && context != null) {
            setSuccessData(success)
        }

        // Runs after setSuccessData so the sheet is attached to whatever view state the data left;
        // updateCartVisibility may already have called it once.
        setupBottomSheet()
    }

    /**
     * observe handles plain LiveData values and observeEvent handles event wrappers; the analytics
     * stream is forwarded straight to the tracker without going through a fragment observer.
     */
    override fun bindObservers() {
        observe(viewModel.dataLiveData, CartFragmentObserver(this, 9))
        observe(viewModel.messageLiveData, CartFragmentObserver(this, 12))
        observe(viewModel.errorLiveData, CartFragmentObserver(this, 0))
        observe(viewModel.stateLiveData, CartFragmentObserver(this, 1))
        observe(viewModel.cartPreviewData, CartFragmentObserver(this, 2))
        observe(viewModel.cartError, CartFragmentObserver(this, 3))
        observeEvent(sharedValues.isUpdateCartWhenComingFromBackground, CartFragmentObserver(this, 4))
        observeEvent(sharedValues.isUpdateCart, CartScreenCallbacks(this, 0))
        observeEvent(viewModel.isHidden, CartFragmentObserver(this, 5))
        observeEvent(sharedValues.isRefreshCartScreenIfResponse606, CartFragmentObserver(this, 6))
        observe(viewModel.showFab, CartFragmentObserver(this, 10))
        observe(viewModel.promotionState, CartFragmentObserver(this, 11))
        observe(viewModel.couponState, CartScreenCallbacks(this, 1))
        observe(viewModel.analyticsEvents) { viewModel.analyticsTracker.track(it) }
    }

    /**
     * Both coroutines are started through launchOnLifecycle, so they follow the fragment's
     * lifecycle rather than running on their own.
     */
    private fun setCollector() {
        launchOnLifecycle {
            viewModel.collectCartEvents()
        }
        // The cart's effects (orders.ResultCollector's kind 9, out with that merged collector): a
        // line's embroidery entry opens the embroidery summary sheet.
        launchOnLifecycle {
            // Every other effect type on actionFlow is ignored by this collector.
            viewModel.actionFlow.collect { effect ->
                if (effect is NavigateToEmbroiderySummaryDialog) findNavController().navigate(ActionGlobalEmbroiderySummaryBottomDialog(effect.arguments))
            }
        }
    }

    /**
     * The success parameter drives the adapter, the total text and the summary, but
     * updateCartVisibility reads dataLiveData's current value, so the two can disagree if a
     * different value is passed in. Nothing here runs without a context; with a null context only
     * the total text and summary parts run.
     */
    fun setSuccessData(success: CartDetailsEntity?) {
        // Runs first because it rebuilds the bottom sheet and sets isExpanded to false; the
        // summary state set below then keeps that collapsed flag.
        updateCartVisibility()
        val context = context
        if (context != null) {
            // RecyclerView Update
            if (getBinding().itemList.adapter != null) {
                val modules = success?.modules
                if (modules != null) {
                    // The scroll position is saved before the modules are replaced so it can be
                    // restored after notifyDataSetChanged relays out the list.
                    val layoutManager = getBinding().itemList.layoutManager!!.onSaveInstanceState()
                    // The adapter gets only the modules that have no dedicated view;
                    // setupCustomViews below still receives the full list. For example, [product,
                    // coupon, other] gives the adapter [other].
                    val filteredModules = filterNonPromoModules(modules)
                    val oldAdapter = getBinding().itemList.adapter as CartAdapter
                    oldAdapter.modules = filteredModules
                    (getBinding().itemList.adapter as CartAdapter).dependencies.storeType =
                        viewModel.storeInfoWrapper.selectedStoreType
                    // notifyDataSetChanged rebinds every row because the whole module list was
                    // swapped in, not individual items.
                    getBinding().itemList.adapter?.notifyDataSetChanged()
                    // On a checkout reload the flag is consumed here and a posted runnable is used
                    // instead of restoring the saved scroll position.
                    if (viewModel.isBeginCheckout) {
                        viewModel.isBeginCheckout = false
                        getBinding().itemList.postDelayed(CartFragmentRunnable(this, 2), 0)
                    } else {
                        getBinding().itemList.postDelayed({
                            // The view may be gone by then (the payment step's "Go to cart" shows the cart and at once switches tab).
                            if (view != null) getBinding().itemList.layoutManager!!.onRestoreInstanceState(layoutManager)
                        }, 0)
                    }
                    //Custom views update
                    setupCustomViews(
                        modules,
                        (getBinding().itemList.adapter as CartAdapter).dependencies
                    )
                } else if (viewModel.isBeginCheckout) {
                    viewModel.isBeginCheckout = false
                }
            }
            // RecyclerView Set
            else {
                // First payload with no adapter yet: the callbacks and adapter are built once, and
                // later payloads take the update branch above, reusing these callbacks through the
                // adapter's dependencies.
                val modules = success?.modules
                if (modules != null) {
                    if (viewModel.isBeginCheckout) {
                        viewModel.isBeginCheckout = false
                    }
                    //MarketPickUp
                    val jalnoFenType = viewModel.run {
                        // Non-null only when a market is selected and market pickup is on;
                        // otherwise the adapter gets null.
                        if (storeInfoWrapper.getIsMarketSelected() && storeInfoWrapper.getIsMarketPickup()) {
                            getLocalDeliveryFromMarketInfoUseCase.repository.preferenceAccessor
                                .sharedPreferences.getString("display_name_for_market", null)
                        } else null
                    }
                    val filteredModules = filterNonPromoModules(modules)
                    // Each lambda casts its untyped arguments to the types the fragment handlers
                    // take, so a caller passing a different type fails with a ClassCastException
                    // at the call.
                    val cartCallBacks = CartCallBacks(
                        storeType = viewModel.storeInfoWrapper.selectedStoreType,
                        onFavoriteBtnClicked = { onFavoriteBtnClicked(it as ProductItemEntity) },
                        onRemoveProductClicked = { viewModel.onRemoveProductClicked(it) },
                        onProductQuantityUpdate = UpdateCartCallback(this),
                        onNotifyMeBtnClicked = { onNotifyMeBtnClicked(it as ProductItemEntity) },
                        onProductClicked = { onProductClicked(it as ProductItemEntity) },
                        onShoppingBagInfoButtonClicked = { onShoppingBagInfoButtonClicked(it as String) },
                        onGiftMessageClicked = { modules, currency -> onGiftMessageClicked(modules as List<GiftWrapItem?>, currency as String?) },
                        onGiftMessageDeleteClicked = { onGiftMessageDeleteClicked() },
                        onCouponsClicked = { onCouponClicked(it as List<CouponItemEntity>?) },
                        onCouponCanceled = { onCouponCanceled(it as String?) },
                        onPromotionClicked = { onPromotionClicked(it as String?) },
                        onPromotionCanceled = { onPromotionCanceled(it as String?) },
                        onShoppingBagClicked = { onShoppingBagClicked(it as Boolean) },
                        onAlternativeProductClicked = { code, sku, show, name -> onAlternativeProductClicked(code as String?, sku as String?, show as Boolean, name as String?) },
                        onShoppingBagInfoClicked = { title, message -> onShoppingBagInfoClicked(title as String?, message as String?) },
                        onMaxQuantityError = { title, message -> onMaxQuantityError(title as String?, message as String?) },
                        onMinQuantityError = { title, message -> onMinQuantityError(title as String?, message as String?) },
                        onAllItemsDeleteBtnClicked = { onAllItemsDeleteBtnClicked() },
                        includeAllProducts = { includeAllProduct(it as Boolean) },
                        includeCartProduct = { includeCartProduct(it as String?) },
                        excludeCartProduct = { excludeCartProduct(it as String?) },
                        onAvailableOrderClicked = { AvailableOrderCallback(this).invoke(it as List<AvailableOrderItemEntity>) },
                        onAvailableOrderDeleteClicked = { onAvailableOrderDeleteClicked() },
                        onOrderNoteFocusChanged = { onOrderNoteFocusChanged(it as String) },
                        onEmbroideryCustomizeClicked = { viewModel.onEmbroiderySummaryClicked(it) }
                    )

                    // The fragment context is cast to LayoutInflaterContextWrapper; the adapter
                    // cannot be built from any other context type.
                    getBinding().itemList.adapter = CartAdapter(
                        context as LayoutInflaterContextWrapper,
                        filteredModules,
                        cartCallBacks,
                        jalnoFenType
                    )

                    // Both branches pass the full module list here, so the dedicated views are
                    // refreshed on every payload.
                    setupCustomViews(modules, cartCallBacks)
                } else if (viewModel.isBeginCheckout) {
                    viewModel.isBeginCheckout = false
                }
            }
        }

        // Total text update
        val cartProductModule =
            success?.modules?.firstOrNull { it is CartProductModuleEntity } as? CartProductModuleEntity
        // The toolbar text shows the first product group's title and count, for example "Shoes
        // (3)"; with no product module the previous text stays.
        val topProduct = cartProductModule?.typeData?.products?.firstOrNull()
        if (topProduct != null) {
            getBinding().totalText.setText("${topProduct.title} (${topProduct.count})")
        }

        // Bottom summary view
        success?.summary?.let { summary ->
            val amount = summary.amount
            val currency = summary.currency
            val shippingText = summary.shippingInfo?.text
            val isEkYapEnable = toBooleanFlag(summary.ekYap)
            val ekYapMessage = summary.ekYapMessage
            val summaryText = summary.summary
            // isExpanded is copied from the current state rather than from the payload, so a data
            // refresh does not move the sheet.
            val newUiState = OrderSummaryViewState(
                totalAmount = amount,
                currency = currency,
                ekYap = isEkYapEnable,
                summaryItems = summaryText,
                cargoInfo = shippingText,
                isExpanded = uiState.value.isExpanded,
                ekYapMsg = ekYapMessage
            )
            // The two thresholds swap sources with the pickup mode. For pickup the minimum
            // purchase is shippingInfo.minPurchase and the free delivery threshold is
            // summary.freeDeliveryThreshold; for delivery it is the other way round.
            val isMarketPickup = viewModel.storeInfoRepository.isMarketPickup()
            val minPurchaseAmount =
                if (isMarketPickup) summary.shippingInfo?.minPurchase?.toDoubleOrZero() else summary.freeDeliveryThreshold
            val freeDeliveryThresholdAmount =
                if (isMarketPickup) summary.freeDeliveryThreshold else summary.shippingInfo?.minPurchase?.toDoubleOrZero()
            // This is the shipping info text, not an amount; an empty string here makes
            // updateBottomMargin use its shortest height.
            val freeDeliveryMaxPurchaseAmount = summary.shippingInfo?.text.orEmpty()
            val amountText = summary.amount.toDoubleOrZero()
            val requirement = OrderRequirementViewState(
                infoMessage = freeDeliveryMaxPurchaseAmount,
                currentCartAmount = amountText,
                minimumPurchaseAmount = minPurchaseAmount.orZero(),
                freeDeliveryThreshold = freeDeliveryThresholdAmount.orZero(),
                isMarketSelected = isMarketPickup,
            )
            // Both states are assigned before updateBottomMargin, which reads summaryState to size
            // the sheet.
            uiState.value = newUiState

            summaryState.value = requirement
            updateBottomMargin()
        }
    }

    /**
     * Safe to call more than once: any earlier callback is removed before the new one is added,
     * and the expanded flag is then resynced to the behavior's actual state.
     */
    fun setupBottomSheet() {
        try {
            // BottomSheetBehavior.from throws IllegalArgumentException when the view's layout
            // params are not CoordinatorLayout params carrying a BottomSheetBehavior.
            val behavior = BottomSheetBehavior.from(getBinding().composePromo)
            bottomSheetBehavior = behavior

            // Reset callback to avoid duplicates
            bottomSheetCallback?.let { behavior.removeBottomSheetCallback(it) }
            val callback = createBottomSheetCallback(this)
            bottomSheetCallback = callback
            bottomSheetBehavior?.addBottomSheetCallback(callback)
            // Anything other than STATE_EXPANDED counts as collapsed for the flag.
            val expanded = bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
            if (uiState.value.isExpanded != expanded) {
                uiState.value = uiState.value.copy(isExpanded = expanded)
            }
        } catch (e: IllegalArgumentException) {
            // The view has no bottom sheet behavior attached
        }

        // Set even when the behavior lookup failed, because it sits outside the try block.
        getBinding().footerView.setOnClickListener(CartClickListener(this, 2))
    }

    /**
     * The flag is set before the behavior state, so when the callback fires for the same state its
     * inequality check skips a second copy.
     */
    fun setBottomSheetExpanded(expanded: Boolean) {
        if (uiState.value.isExpanded != expanded) {
            uiState.value = uiState.value.copy(isExpanded = expanded)
        }

        // With no attached behavior only the Compose flag changes.
        bottomSheetBehavior?.state =
            if (expanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    }

    // Keeps the expanded flag in sync with the bottom sheet state
    private fun createBottomSheetCallback(fragment: CartFragment): BottomSheetBehavior.BottomSheetCallback {
        // Only the fully expanded and collapsed states update the flag; dragging, settling, hidden
        // or half-expanded states leave it as it was.
        return object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        if (fragment.uiState.value.isExpanded != true) {
                            fragment.uiState.value = fragment.uiState.value.copy(isExpanded = true)
                        }
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        if (fragment.uiState.value.isExpanded != false) {
                            fragment.uiState.value = fragment.uiState.value.copy(isExpanded = false)
                        }
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
    }

    /**
     * Modules are handled in list order, and each view's listeners are reassigned on every call.
     */
    fun setupCustomViews(
        modules: List<CartModuleEntity>,
        cartCallBacks: CartCallBacks,
    ) {
        // Filled by a promotion module and read by a later coupon module, so the coupon filtering
        // below only works when the promotion module comes before the coupon module.
        var promotionLists: List<PromotionListItemEntity?> = emptyList()

        modules.forEach { module ->
            when (module) {
                is CartProductModuleEntity -> {
                    val typeData = module.typeData
                    val deliveryType = viewModel.storeInfoWrapper.let { warehouseInfo ->
                        val isPickup =
                            warehouseInfo.getIsMarketSelected() && warehouseInfo.getIsMarketPickup()
                        if (isPickup) {
                            typeData.products.firstOrNull()?.products?.firstOrNull()?.deliveryType
                        } else null
                    }
                    // The delivery type above comes from the first item of the first product
                    // group, and only under market pickup.
                    val cartSelectable = typeData.isCartSelectable

                    getBinding().productsView.apply {
                        setVisibility(View.VISIBLE)

                        initialize(
                            items = typeData.products,
                            cartCallBacks = cartCallBacks,
                            deliveryType = deliveryType,
                            cartSelectable = cartSelectable,
                        )
                    }
                }

                is OrderNoteModuleEntity -> {
                    val typeData = module.typeData
                    // Overwrites the server's note with the locally saved one: the store key when
                    // a store is selected, the market key otherwise, and "" when none is saved.
                    typeData.note = viewModel.run {
                        val store = storeInfoWrapper.getIsStoreSelected()
                        sharedPrefsWrapper.sharedPreferences.run {
                            if (store) getString("store_order_note", "")
                            else getString("market_order_note", "")
                        }
                    }

                    getBinding().orderNoteView.apply {
                        setVisibility(View.VISIBLE)

                        val noteBinding = this.binding
                        noteBinding.run {
                            orderNoteTitle.text = typeData.ttl.orEmpty()
                            orderNoteSubTitle.text = typeData.desc.orEmpty()
                            orderNoteEditText.setText(typeData.note.orEmpty())

                            orderNoteEditText.onFocusChangeListener =
                                OrderNoteFocusListener(this@apply, noteBinding)
                        }

                        // Note edits reach viewModel.onOrderNoteFocusChanged through the same
                        // handler the adapter callbacks use.
                        onOrderNoteFocusChangedListener = this@CartFragment::onOrderNoteFocusChanged
                    }
                }

                is PromotionModuleEntity -> {
                    val typeData = module.typeData
                    // A null promotion list is stored as empty so the coupon filter below needs no
                    // null check.
                    promotionLists = typeData.promotionLists ?: emptyList()
                    getBinding().promotionView.apply {
                        setVisibility(View.VISIBLE)
                        initializeView(typeData)

                        onPromotionClickedListener = this@CartFragment::onPromotionClicked
                        onPromotionCanceledListener = this@CartFragment::onPromotionCanceled
                    }
                }

                is CouponModuleEntity -> {
                    val typeData = module.typeData
                    // Coupons whose title equals an applied promo code are dropped. For example,
                    // promo codes {"A"} and coupon titles ["A","B"] leave only "B".
                    val promoList = promotionLists.mapNotNull { it?.promoCode }.toSet()

                    val realCoupons = typeData
                        .couponsList
                        ?.filter { acc -> acc.title !in promoList }

                    // The filtered list is written back into the module's own data, so the entity
                    // keeps the filtered list after this call.
                    typeData.couponsList = realCoupons

                    getBinding().couponsView.apply {
                        setVisibility(View.VISIBLE)

                        typeData.couponsList?.let { normalCoupons ->
                            initialize(itemList = normalCoupons)
                        }

                        onCouponClickedListener = { onCouponClicked(it as List<CouponItemEntity>?) }
                        onCouponCancelledListener = { onCouponCanceled(it as String?) }
                    }
                }
            }
        }
    }

    /**
     * Reads dataLiveData's current value. A null or empty module list shows the empty card and
     * hides the cart content and summary.
     */
    fun updateCartVisibility() {
        val modules = (viewModel.dataLiveData.value as CartDetailsEntity?)?.modules

        val state = modules != null && modules.isNotEmpty()

        if (state) {
            getBinding().coordinator.setVisibility(View.VISIBLE)

            getBinding().composePromo.setVisibility(View.VISIBLE)

            getBinding().noItemBinding.cardView.setVisibility(View.GONE)

            // Every non-empty refresh collapses the summary sheet.
            uiState.value = uiState.value.copy(isExpanded = false)

            getBinding().footerView.setVisibility(View.GONE)

            // The old callback is removed and both fields are nulled so setupBottomSheet attaches
            // exactly one callback to a freshly looked-up behavior.
            bottomSheetCallback?.let {
                bottomSheetBehavior?.removeBottomSheetCallback(it)
            }
            bottomSheetBehavior = null
            bottomSheetCallback = null
            setupBottomSheet()
            // Runs after the behavior is rebuilt so the new behavior receives the peek height;
            // setSuccessData calls it again once summaryState is updated.
            updateBottomMargin()

            getBinding().composePromo.post(CartFragmentRunnable(this, 1))
        } else {
            viewModel.run {
                popupManager.dismissShow.value = null
            }

            getBinding().noItemBinding.cardView.setVisibility(View.VISIBLE)
            getBinding().coordinator.setVisibility(View.GONE)
            // The toolbar's count of the lines (setSuccessData) goes with them.
            getBinding().totalText.text = null

            getBinding().composePromo.setVisibility(View.GONE)
        }
    }

    /**
     * The height picks one of three dp values from summaryState and is applied both as the sheet's
     * peek height and as the scroll view's bottom margin, so the list content is not hidden behind
     * the sheet.
     */
    fun updateBottomMargin() {
        val requirement = summaryState.value
        val summarySectionHeightDp = if (requirement != null) {
            if (requirement.infoMessage.isNotEmpty()) {
                if (!requirement.isFreeDeliveryReached()) {
                    141 // Şartları yerine getirmeyen bir alışveriş yapmışsa 141 dp alsın
                } else {
                    112 // Şartları yerine getiriyorsa 112 dp alsın
                }
            } else {
                81 // Kargo metni yoksa 81 dp alsın
            }
        } else null

        // Converted with the display density and truncated. For example, 141 dp at a density of
        // 2.75 gives 387.75, stored as 387 px.
        val summarySectionHeightPx =
            (summarySectionHeightDp.toIntOrZero() * resources.displayMetrics.density).toInt()

        // Update BottomSheetBehavior peek height
        bottomSheetBehavior?.setPeekHeight(summarySectionHeightPx)

        // Update cart content bottom margin
        val params =
            getBinding().scrollView.layoutParams as ViewGroup.MarginLayoutParams
        // The layout params are assigned back so the view picks up the new margin.
        params.bottomMargin = summarySectionHeightPx
        getBinding().scrollView.layoutParams = params
    }

    /**
     * An outside caller can force a reload with progress through this method.
     */
    override fun reloadCart() {
        viewModel.refreshWithProgress()
    }

    // The screen shown (resumed: its tab chosen, or back from checkout or a product) or left: NavigationListener's call.
    override fun onVisibilityChanged(visible: Boolean) = onSomethingChanged(visible)

    /**
     * When shown, both the cart content and the empty card are hidden until fresh data decides
     * which one to show, and the ViewModel flags are set. When hidden, every observer this
     * fragment registered on the tab refresh event is removed.
     */
    override fun onSomethingChanged(show: Boolean) {
        if (show) {
            // Guarded because this can be called while the fragment has no view, for example
            // before onViewCreated or after the view is destroyed.
            if (view != null) {
                getBinding().coordinator.setVisibility(View.GONE)
                getBinding().noItemBinding.cardView.setVisibility(View.GONE)
            }

            viewModel.run {
                cartIsOkay = true
                viewCartPending = true
            }

            // The refresh event is observed only while the screen is shown; the else branch
            // removes it.
            observe(viewModel.tabRefreshManager.refreshEvent, CartFragmentObserver(this, 8))
        } else {
            viewModel.tabRefreshManager.refreshEvent.removeObservers(this)
        }
    }

    /**
     * An empty list shows a toast instead of a dialog.
     */
    fun showCouponsDialog(coupons: List<CouponItemEntity>) {
        if (coupons.isEmpty()) {
            showShortToast(getString(R.string.no_coupons_message))
        } else {
            val title = getString(R.string.coupons_title)
            val onCouponSelected = CartFragmentObserver(this, 7)
            val builder = ChoiceDialogBuilder(context!!)
            builder.setTitle(title)
            val couponTitles = coupons.map { it.title ?: "" }
            // A checked index of -1 opens the list with no coupon preselected, and a null title
            // shows as an empty row.
            builder.setSingleChoiceItems(
                couponTitles.toTypedArray(),
                -1,
                DialogItemClickListener(onCouponSelected, coupons)
            )
            builder.show()
        }
    }

    private fun excludeCartProduct(productCode: String?) {
        viewModel.excludeCartProduct(productCode, null, null)
    }

    private fun includeCartProduct(productCode: String?) {
        viewModel.includeCartProduct(productCode, null, null)
    }

    /**
     * Passes the flag as the third argument and leaves items and type null.
     */
    private fun includeAllProduct(isAll: Boolean) {
        viewModel.removeUnavailableProducts(null, null, isAll)
    }

    private fun onFavoriteBtnClicked(item: ProductItemEntity) = OpenFavoritesCallback(this).invoke(item)

    private fun onProductQuantityUpdate(
        productItem: ProductItemEntity,
        type: String,
        newQuantity: Int,
        position: Int,
    ) {
    }

    private fun onNotifyMeBtnClicked(product: ProductItemEntity) = NotifyMeCallback(this).invoke(product)

    private fun onProductClicked(product: ProductItemEntity) = OpenProductCallback(this).invoke(product)

    private fun onShoppingBagInfoButtonClicked(message: String) {
        showShortToast(message)
    }

    private fun onGiftMessageClicked(items: List<GiftWrapItem?>, message: String?) = GiftMessageCallback(this).invoke(items, message)

    private fun onGiftMessageDeleteClicked() {}

    /**
     * A null list is ignored, so no dialog and no toast are shown.
     */
    private fun onCouponClicked(coupons: List<CouponItemEntity>?) {
        if (coupons != null) {
            showCouponsDialog(coupons)
        }
    }

    /**
     * The stored coupon code is cleared even when no code is given; the server-side removal only
     * runs with a non-null code.
     */
    private fun onCouponCanceled(couponCode: String?) {
        viewModel.couponCode = ""
        if (couponCode != null) {
            viewModel.removeCoupon(couponCode = couponCode)
        }
    }

    private fun onPromotionClicked(promotionCode: String?) {
        // A null code is sent as "".
        viewModel.applyPromotion(promoCode = promotionCode.orEmpty())
    }

    private fun onPromotionCanceled(promotionCode: String?) {
        if (promotionCode != null) {
            viewModel.removePromotion(promotionCode = promotionCode)
        }
    }

    private fun onShoppingBagClicked(isEnabled: Boolean) {
        viewModel.updateFreeShippingBagQuantity(isEnabled)
    }

    private fun onAlternativeProductClicked(
        code: String?,
        skuCode: String?,
        isShow: Boolean,
        productName: String?,
    ) {
    }

    private fun onShoppingBagInfoClicked(title: String?, message: String?) {
        showFreeShoppingInfoDialog(title = title, message = message)
    }

    private fun onMaxQuantityError(title: String?, message: String?) {
        showCartMaxProductWarningDialog(title = title, message = message)
    }

    private fun onMinQuantityError(title: String?, message: String?) {
        showCartMinProductWarningDialog(title = title, message = message)
    }

    /**
     * The delete only runs from the dialog's positive button, and the dialog is shown in the child
     * fragment manager.
     */
    fun onAllItemsDeleteBtnClicked() {
        val title = getString(R.string.cart_delete_all_items_title)
        val message = getString(R.string.ads_are_you_sure)
        val acceptButtonText = getString(R.string.general_delete)
        // The verification dialog shows one text, so the title is not shown.
        val dialog = CoreHelper.newSelriViaDialog(
            message,
            positiveButtonText = acceptButtonText,
            listener = object : SelriViaDialogListener() {
                override fun onPositiveClick() {
                    viewModel.deleteAllItems()
                }
            }
        )

        // The dialog class name is used as the fragment tag.
        dialog.show(
            childFragmentManager,
            SelriViaDialogFragment::class.java.toString()
        )
    }

    private fun onAvailableOrderClicked(items: List<ProductItemEntity?>?) {
        showRemoveUnavailableProductDialog(
            items = items ?: emptyList(),
            deleteSelectedOrUnavailableProductClickListener = { type ->
                viewModel.removeUnavailableProducts(
                    items = items,
                    type = type,
                    canConfirmBeKeptActive = null
                )
            })
    }

    /**
     * The ViewModel supplies the handler that getSelectedStoreIdAndCartId calls.
     */
    private fun onAvailableOrderDeleteClicked() {
        viewModel.storeInfoWrapper.getSelectedStoreIdAndCartId(viewModel.deleteMergedOrderHandler())
    }

    /** An open order was chosen in the available orders dialog: the cart, now added to it, is loaded again. */
    override fun onAvailableOrderSelectionSuccess() {
        viewModel.refreshWithProgress()
    }

    override fun onAvailableOrderSelectionMessage(title: String?, message: String?) {
        showLongToast(message)
    }

    override fun onAvailableOrderSelectionFailed(errCode: String?, message: String?) {
        showShortToast(message)
    }

    /**
     * postValue is used, so the loading state can be set from any thread and is delivered on the
     * main thread.
     */
    override fun onAvailableOrderSelectionUpdateState(active: Boolean) {
        viewModel.isLoading.postValue(active)
    }

    private fun onOrderNoteFocusChanged(note: String) {
        viewModel.onOrderNoteFocusChanged(note = note)
    }

    /**
     * Logged-out users are sent to sign-in and the cart is not reloaded.
     */
    fun onCheckoutClicked() {
        if (viewModel.tokenInfoWrapper.isLogin()) {
            viewModel.isBeginCheckout = true
            // Once the reload has landed, the cart is validated with its order note; the answer
            // (none: nothing changed) reaches isHidden.
            viewModel.refreshWithProgress().invokeOnCompletion { CartShippingInfoAction(this).invoke() }
        } else {
            navigateToSignIn()
        }
    }

    /**
     * Keeps every module except the four types that setupCustomViews draws in dedicated views, and
     * returns a new ArrayList so the adapter does not hold the payload's list.
     */
    fun filterNonPromoModules(modules: List<CartModuleEntity>): ArrayList<CartModuleEntity> {
        return modules.filterTo(ArrayList()) {
            it !is CartProductModuleEntity && it !is OrderNoteModuleEntity && it !is PromotionModuleEntity && it !is CouponModuleEntity
        }
    }
}
