/*
 * Shows a product's detail page. On view creation it starts a fetch only if the view model has no
 * product yet, and collects each of the view model's state and event flows into a
 * ProductDetailObserver. It also wires the child views' clicks either to the view model or to
 * local helpers. Stamp, breadcrumb, badge and promotion links all end in openDeepLink. The
 * add-to-cart button reports through onClicked, which works out target quantities from the current
 * size description state before calling the view model. The event bus handler is attached only
 * while the screen is visible.
 */
package com.telvonia.v2.pdp.ui

import pdp.addtocart.AddToCartButtonListener
import addtocart.AddToCartButtonCallback
import numbers.orZero
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import binders.ProductDetailToolbarBinder
import bottomnav.BottomNavigationBarController
import com.velvevex.common.utils.DeepLinkNavigator
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import com.telvonia.v2.R
import com.telvonia.v2.pdp.ui.toolbar.collapsed.ProductDetailCollapsedToolbarView
import com.telvonia.v2.pdp.ui.toolbar.expanded.ProductDetailExpandedToolbarView
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogLauncher
import com.velvevex.telvonia.navigation.BottomNavigationItem
import app.common3.FragmentResultHelper
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentProductDetailBinding
import android.app.ProgressDialog
import events.EventBus
import app.ui.helpers3.UiHelpers
import app.pdp.host.ProductDetailHost
import imageslider.ImageSliderViewListener
import java.util.Locale
import android.widget.Toast
import app.checkout.state.ErrorData
import app.core2.CoreHelper
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import toast.ToastHelper
import javax.inject.Inject
import product.state.ShareableProduct
import productdetail.ProductDetailClickAction
import productdetail.ProductDetailItemClickAction
import app.layout2.ProductDetailObserver
import app.layout2.ProductDetailResultHandler
import app.layout2.ProductDetailScrollListener
import app.layout2.ShowShareDialog

/**
 * Hilt fills the lateinit fields when the fragment attaches, so they can be read from
 * onViewCreated onward.
 */
@AndroidEntryPoint
class ProductDetailFragment :
    Hilt_ProductDetailFragment<FragmentProductDetailBinding>(FragmentProductDetailBinding::inflate),
    ImageSliderViewListener,
    ProductDetailHost,
    AddToCartButtonListener {

    /**
     * Scoped to this fragment, so it survives view recreation; onViewCreated relies on that to
     * skip a refetch.
     */
    val viewModel: ProductDetailViewModel by viewModels()

    @Inject
    lateinit var deepLinkNavigator: DeepLinkNavigator

    @Inject
    lateinit var sizeVariantSelectionDialogLauncher: SizeVariantSelectionDialogLauncher

    /**
     * Made with the activity in onViewCreated and dismissed in onDestroyView; null until the first
     * view is created.
     */
    var loadingDialog: ProgressDialog? = null

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productDetailToolbarBinder: ProductDetailToolbarBinder

    /**
     * Shared action channel; trackScreenVisibility adds this fragment's handler to it and removes
     * its observers from it.
     */
    private val eventBus: EventBus.ActionChannel = EventBus.channel

    override fun isToolbarVisible(): Boolean = false

    /**
     * Calls super first, then attaches the event handler and logs the screen while the page is
     * visible, and detaches this fragment's observers from the bus when it is hidden.
     */
    override fun trackScreenVisibility(visible: Boolean) {
        super.trackScreenVisibility(visible)
        if (visible) {
            FragmentResultHelper.observe(this, eventBus, ProductDetailEventHandler(this))
            // Nothing is logged until a product is loaded; a product with no metaTitle is logged
            // under a fixed fallback name.
            viewModel.product()?.let { product ->
                trackScreen(product.metaTitle ?: "Ürün Detay")
            }
        } else {
            eventBus.removeObservers(this)
        }
    }

    override fun onDestroyView() {
        // The dialog belongs to the activity rather than the view, so it is dismissed here before
        // the view goes away; the next onViewCreated makes a new one.
        loadingDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        loadingDialog = ProgressDialog(requireActivity())

        // Runs on every view creation, before any collector starts.
        viewModel.barcode()?.let { viewModel.shareProduct(it) }
        // After view recreation the view model still holds the loaded state, so no second request
        // is sent; the fetch runs only while the state is null.
        if (viewModel.productInfoState.value == null) {
            viewModel.fetchProductDetail(viewModel.productId)
        }

        // collect does not return while a hot flow stays open, so each flow gets its own block;
        // two collects in one block would leave the second waiting.
        launchAndRepeatWithViewLifecycle { viewModel.productInfoState.collect(ProductDetailObserver(this@ProductDetailFragment, 0)) }
        launchAndRepeatWithViewLifecycle { viewModel.productPriceState.collect(ProductDetailObserver(this@ProductDetailFragment, 8)) }
        launchAndRepeatWithViewLifecycle { viewModel.counterState.collect(ProductDetailObserver(this@ProductDetailFragment, 9)) }
        launchAndRepeatWithViewLifecycle { viewModel.reviewWidgetState.collect(ProductDetailObserver(this@ProductDetailFragment, 10)) }
        launchAndRepeatWithViewLifecycle { viewModel.variantSelectionState.collect(ProductDetailObserver(this@ProductDetailFragment, 11)) }
        launchAndRepeatWithViewLifecycle { viewModel.productAttributeState.collect(ProductDetailObserver(this@ProductDetailFragment, 12)) }
        launchAndRepeatWithViewLifecycle { viewModel.cartQuantityState.collect(ProductDetailObserver(this@ProductDetailFragment, 13)) }
        launchAndRepeatWithViewLifecycle { viewModel.sizeDescriptionState.collect(ProductDetailObserver(this@ProductDetailFragment, 14)) }
        launchAndRepeatWithViewLifecycle { viewModel.storeState.collect(ProductDetailObserver(this@ProductDetailFragment, 15)) }
        launchAndRepeatWithViewLifecycle { viewModel.buttonViewNavigationInfoState.collect(ProductDetailObserver(this@ProductDetailFragment, 1)) }
        launchAndRepeatWithViewLifecycle { viewModel.basicVariantState.collect(ProductDetailObserver(this@ProductDetailFragment, 2)) }
        launchAndRepeatWithViewLifecycle { viewModel.errorEvent.collect(ProductDetailObserver(this@ProductDetailFragment, 3)) }
        launchAndRepeatWithViewLifecycle { viewModel.event.collect(ProductDetailObserver(this@ProductDetailFragment, 4)) }
        launchAndRepeatWithViewLifecycle { viewModel.closeEvent.collect(ProductDetailObserver(this@ProductDetailFragment, 5)) }
        launchAndRepeatWithViewLifecycle { viewModel.shareFlow.collect(ProductDetailObserver(this@ProductDetailFragment, 6)) }
        launchAndRepeatWithViewLifecycle { viewModel.questionAnswerState.collect(ProductDetailObserver(this@ProductDetailFragment, 7)) }

        binding.stateLayout.infoButtonListener(ProductDetailClickAction(this, 0))

        val productDetailExpandedToolbarView = binding.expandedToolbarView

        val productDetailCollapsedToolbarView = binding.collapsedToolbarView

        // The binder keeps both toolbar views so that they can be handled together.
        productDetailToolbarBinder =
            ProductDetailToolbarBinder(26, productDetailExpandedToolbarView, productDetailCollapsedToolbarView)

        // Both cart icons are refreshed, and this fragment is then set as the listener of both
        // toolbars; the casts throw ClassCastException if the binder's views are of another type.
        productDetailCollapsedToolbarView.binding.toolbarCart.refresh()
        productDetailExpandedToolbarView.binding.toolbarCart.refresh()
        (productDetailToolbarBinder.collapsedToolbarView as ProductDetailCollapsedToolbarView).productDetailToolbarViewListener = this
        (productDetailToolbarBinder.expandedToolbarView as ProductDetailExpandedToolbarView).productDetailToolbarViewListener = this

        binding.scrollView.setOnScrollChangeListener(ProductDetailScrollListener(this))

        val imageSliderView = binding.imageSliderView
        // Image taps come back through onImageClick; the slider is also given the hosting
        // activity.
        imageSliderView.setImageSliderViewListener(this)
        imageSliderView.setActivityInstance(requireActivity())

        // Stamp, breadcrumb, badge and promotion taps all go through openDeepLink, which ignores a
        // null link.
        binding.stampView.onStampClickListener = { deepLink -> openDeepLink(deepLink) }

        val productDetailMainInfoView = binding.mainInfoView
        // A brand tap opens a product list filtered by the brand of the tapped view's current
        // state.
        productDetailMainInfoView.onBrandNameClicked = { mainInfoViewState ->
            UiHelpers.openProductListWithDefaults(this, null, null, mainInfoViewState.productMainInfo.brand, null, 223)
        }
        productDetailMainInfoView.onReviewCountClicked = {
            viewModel.navigateToReviews(null)
        }
        productDetailMainInfoView.onFavoriteListAddClicked = {
            viewModel.onAddToFavoriteListClicked()
        }
        productDetailMainInfoView.onEmbroideryCustomizeClicked = {
            viewModel.onEmbroideryCustomizeClicked()
        }

        // The first and second action buttons get the same click action class with different
        // selectors.
        binding.actionButtonView.onActionButtonClicked = ProductDetailItemClickAction(this, 2)
        binding.secondActionButtonView.onActionButtonClicked = ProductDetailItemClickAction(this, 3)

        // A colour or model variant is picked by its item code, while a size variant below is
        // reported with its list position as well.
        binding.productVariantsView.setProductVariantItemSelectedListener { itemCode ->
            viewModel.onProductVariantSelected(itemCode)
        }

        val productDetailSizeVariantView = binding.sizeVariantsView
        productDetailSizeVariantView.onSizeChartClicked = ProductDetailItemClickAction(this, 1)
        productDetailSizeVariantView.setSizeVariantItemSelectedListener { variantItem, position ->
            viewModel.onVariantSelected(position, variantItem)
        }

        binding.breadCrumbsView.setBreadCrumbClickListener { breadcrumb -> openDeepLink(breadcrumb.deeplink) }

        binding.badgesView.setBadgeItemClickListener { productBadgeItem -> openDeepLink(productBadgeItem.deeplink) }

        binding.promotionsView.setPromotionItemClickListener { promotionItem -> openDeepLink(promotionItem.deepLink) }

        binding.productInfoView.setShortcutItemClickListener(ProductDetailItemClickAction(this, 4))

        val productDetailRatingView = binding.reviewView
        productDetailRatingView.onMoreReviewClicked = ProductDetailClickAction(this, 2)
        productDetailRatingView.setOnReviewReadMoreClickListener { comment -> viewModel.onReviewReadMoreClicked(comment) }
        productDetailRatingView.setOnAddReviewClickListener {
            viewModel.onAddReviewClicked()
        }

        binding.storeDeliveryInformationView.onPickupFromStoreClicked = ProductDetailClickAction(this, 1)

        val addToCartView = binding.bottomBoxView
        // The bottom box reports its add-to-cart events through onClicked.
        addToCartView.setAddToCartClickListener(this)
        addToCartView.onNotifyWhenProductInStockClicked = {
            viewModel.notifyWhenSelectedVariantInStock()
        }

        // These request keys must match the keys the embroidery screens use when they set their
        // results, or the results never arrive here.
        FragmentResultHelper.setFragmentResultListener(this, "embroideryCustomizeRequest", ProductDetailResultHandler(this, 0))
        FragmentResultHelper.setFragmentResultListener(this, "embroideryConfirmResult", ProductDetailResultHandler(this, 1))
    }

    /**
     * Passes the tapped image's position to the view model.
     */
    override fun onImageClick(position: Int) {
        viewModel.onImageClicked(position)
    }

    /**
     * Exposes the injected launcher to collaborators that receive this fragment.
     */
    val sizeVariantSelectionDialogProvider: SizeVariantSelectionDialogLauncher
        get() = sizeVariantSelectionDialogLauncher

    /**
     * Logs the view under the given name, with this class's simple name as the screen class.
     */
    fun trackScreen(screenName: String) {
        marketingManager.logScreenView(screenName, javaClass.simpleName)
    }

    /**
     * Success messages use the icon toast helper, while errors below use a plain short toast.
     */
    fun showSuccessToast(message: String) {
        ToastHelper.makeIconToast(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun showErrorToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** A failure the page's view model reports: its text in a toast. */
    fun handleError(reason: ErrorData) {
        // messageRes is a string resource id, resolved here in the current locale.
        showErrorToast(getString(reason.messageRes))
    }

    /**
     * Non-null entry point to openDeepLink for callers outside this class.
     */
    fun navigateToDeeplink(deeplink: String) {
        openDeepLink(deeplink)
    }

    /** The product's pickup time, to be confirmed before the pickup-from-store page opens. */
    fun openPickupTimeConfirmationDialog(estimatedPickupTimeText: String) {
        // Only the positive button has a listener here, and it leads to navigateToPickupFromStore;
        // the tag is the dialog class's toString.
        CoreHelper.newSelriViaDialog(
            estimatedPickupTimeText,
            negativeButtonText = getString(R.string.delivery_pickup_negative_button_text),
            positiveButtonText = getString(R.string.delivery_pickup_positive_button_text),
            listener = PickupTimeConfirmationListener(this),
        ).show(childFragmentManager, SelriViaDialogFragment::class.java.toString())
    }

    /**
     * The add-to-cart button's events: its picker's add and subtract send the quantity one step up
     * or down, its remove deletes the line, its count opens the quantity input and its limit shows
     * the stock left.
     */
    override fun onClicked(callback: AddToCartButtonCallback) {
        // The current size description state gives both the quantity already in the cart and the
        // picker's step, which is 1 when the state has no picker properties.
        val state = viewModel.sizeDescriptionState.value
        val step = state.quantityPickerProperties?.incrementValue ?: 1
        when (callback) {
            // Example: with 4 in the cart and a step of 2, add sends 6 and subtract sends 2; both
            // are absolute quantities, not deltas.
            AddToCartButtonCallback.ADD_TO_CART -> onQuantityIncreased(state.quantityInCart + step)
            AddToCartButtonCallback.QUANTITY_SUBTRACTED -> onQuantityDecreased(state.quantityInCart - step)
            AddToCartButtonCallback.REMOVE_FROM_CART -> onRemoveFromCartClicked()
            AddToCartButtonCallback.ENABLE_QUANTITY_SELECT -> onAddToCartClicked()
            AddToCartButtonCallback.MAX_QUANTITY_REACHED -> onStockLimitReached(state.quantityPickerProperties?.maxQuantity.orZero().toString())
            // The page is the product's own, so there is no product page to go to.
            AddToCartButtonCallback.REDIRECT_TO_PDP -> Unit
        }
    }

    /**
     * The argument is the new absolute quantity worked out in onClicked, and true marks an
     * increase.
     */
    fun onQuantityIncreased(cartId: Int) {
        viewModel.sendAddOrUpdateItemToCartRequest(cartId, true)
    }

    /**
     * The picker's max quantity, as text, fills the out-of-stock message template.
     */
    fun onStockLimitReached(quantity: String) {
        showErrorToast(String.format(getString(R.string.product_detail_out_of_stock), quantity.lowercase(Locale.ROOT)))
    }

    /**
     * Does nothing for a null link; if the activity is missing or is not a
     * BottomNavigationBarController, the handler receives null in place of it.
     */
    fun openDeepLink(deepLink: String?) {
        deepLink?.let { link -> deepLinkNavigator.handleDeepLink(link, activity as? BottomNavigationBarController) }
    }

    /**
     * Sends a share-dialog event holding the product's name and share URL; it does nothing unless
     * the product and its shareUrl are both present.
     */
    fun openPickupStore() {
        viewModel.product()?.let { product ->
            product.shareUrl?.let { url ->
                val event = ShowShareDialog(ShareableProduct(product.name, url))
                // trySend hands the event over without suspending, so it can be called from a
                // plain click callback.
                viewModel.navigationChannel.trySend(event)
            }
        }
    }

    /**
     * Same request as onQuantityIncreased, but false marks a decrease to the given quantity.
     */
    fun onQuantityDecreased(cartItemId: Int) {
        viewModel.sendAddOrUpdateItemToCartRequest(cartItemId, false)
    }

    /**
     * Opens the quantity input for the main product rather than changing the cart directly.
     */
    fun onAddToCartClicked() {
        viewModel.showQuantityInputDialog(ProductType.MAIN_PRODUCT, null, 0)
    }

    /**
     * Removal is sent as a quantity of 0 with the decrease flag.
     */
    fun onRemoveFromCartClicked() {
        viewModel.sendAddOrUpdateItemToCartRequest(0, false)
    }

    override fun onBackButtonClicked() {
        // Goes back one step in the navigation graph.
        findNavController().navigateUp()
    }

    override fun onShareButtonClicked() {
        // The toolbar share button leads to the share-dialog event built in openPickupStore.
        openPickupStore()
    }

    override fun onCartButtonClicked() {
        // Switches the bottom navigation to the cart tab, and does nothing when bottomNavigator is
        // null.
        bottomNavigator?.selectTab(BottomNavigationItem.CART.code)
    }

    override fun onAddFavoriteClicked() {
        // true asks the view model to add the product to favourites, and false below asks it to
        // remove it.
        viewModel.onAddFavorite(true)
    }

    override fun onRemoveFavoriteClicked() {
        viewModel.onAddFavorite(false)
    }
}
