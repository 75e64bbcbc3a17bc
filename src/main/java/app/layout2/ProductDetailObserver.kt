/*
 * Turns each value from one of the product detail fragment's flows into changes to that fragment's
 * views, dialogs or navigation. The kind given at construction decides how every value is cast and
 * handled, so a flow must always be collected with its matching kind, or the cast throws. The
 * kinds share the fragment's binding, view model and loading dialog. Kind 0 sets the visibility of
 * several sections whose content later kinds fill, and the event kinds 3 and 5 show the loading
 * dialog and dismiss it again. Kind 3 can send an OpenSizeVariantSelection into the view model's
 * navigation channel, which the kind 4 branch handles when that event reaches it.
 */
package app.layout2

import com.telvonia.v2.R
import pdp.addtocart.AddToCartButtonViewState
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import product.detail.ProductDetailBottomBoxViewState
import app.productdetail.ProductDetailButtonViewState
import com.telvonia.v2.pdp.ui.ProductType
import com.velvevex.common.dialog.favorite.FavoriteListDialogFragment
import com.velvevex.repository.model.enums.LoginOpenType
import com.telvonia.v2.pdp.ui.ProductDetailFragment
import com.telvonia.v2.pdp.ui.buttonview.ProductDetailNavigationInfo
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantType
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogArguments
import com.telvonia.v2.sizevariantselectiondialog.analytics.AddToCartPayload
import app.ui.navigation.EmbroideryConfirmAction
import app.ui.navigation.ProductReviewAction
import app.common3.FragmentResultHelper
import app.ui.navigation.ProductQuantityInputDialogAction
import com.telvonia.v2.productquantityinput.ProductQuantityInputResultListener
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.BadRequestWithMessage
import app.checkout.state.ContentStatus
import app.checkout.state.ErrorResult
import app.checkout.state.GenericError
import app.checkout.state.InitialStatus
import app.productdetail2.ProductDetailMainInfoViewState
import navigation.EventDispatcher
import product.state.Failure
import productstate.ProductDetailActionEvent
import productstate.ProductDetailEvent
import product.state.Rejected
import productstate.ShowLoading
import productstate.ShowLoadingState
import productstate.SizeVariantSelectionRequested
import product.state.Success
import productstate.SuccessWithMessage
import review.viewstate.ReviewRatingViewState
import com.dorredor.statelayout.StateLayout
import ui.state.StateInfo
import app.storedelivery.StoreDeliveryPreferencesViewState
import app.toolbar.ToolbarCartState
import ui.ProductVariantsViewState
import app.ui.helpers3.UiHelpers
import widgets.ProductWidgetsState

// One collector for the fragment's flows; kind selects which flow it handles.
class ProductDetailObserver(
    val fragment: ProductDetailFragment,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Each emitted value runs exactly one branch. Any kind outside 0 to 14 falls to the last
     * branch and is treated as a ToolbarCartState.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null page state skips the whole update, so every view keeps what it last
                // showed.
                val viewState2 = value as ProductDetailPageViewState?
                if (viewState2 != null) {
                    val product = fragment.viewModel.product()
                    // A fixed fallback screen name is tracked when there is no product or it has
                    // no metaTitle.
                    val screenName = product?.metaTitle ?: "Ürün Detay"
                    fragment.trackScreen(screenName)

                    fragment.binding.imageSliderView.setViewState(viewState2.imagesState)
                    fragment.productDetailToolbarBinder.collapsedToolbarView.setToolbarTitleViewState(viewState2.titleState)
                    val detail = viewState2.productDetail
                    val productVariant = fragment.binding.productVariantsView
                    // A null detail shows the product variants view, because null is not
                    // SINGLE_VARIANT, while the size variants view below stays hidden unless the
                    // type is SIZE_VARIANT. Example: SIZE_VARIANT shows both views, and
                    // SINGLE_VARIANT hides both.
                    productVariant.visibility =
                        if (detail?.variantType == VariantType.SINGLE_VARIANT) View.GONE else View.VISIBLE
                    val sizeVariant = fragment.binding.sizeVariantsView
                    sizeVariant.visibility =
                        if (detail?.variantType == VariantType.SIZE_VARIANT) View.VISIBLE else View.GONE
                    val breadCrumbs = detail?.breadCrumbs
                    // isNullOrEmpty treats a missing detail, a null list and an empty list all as
                    // GONE. The same holds for promotions and badges below.
                    val breadCrumbsVisibility = if (breadCrumbs.isNullOrEmpty()) View.GONE else View.VISIBLE
                    val breadCrumbs2 = fragment.binding.breadCrumbsView
                    breadCrumbs2.visibility = breadCrumbsVisibility
                    breadCrumbs2.setViewState(viewState2.specsState)
                    val priceView = fragment.binding.productInfoView
                    priceView.setViewState(viewState2.priceState)
                    val stampVisibility =
                        if (detail?.stampImages.isNullOrEmpty() && detail?.stampTexts.isNullOrEmpty()) View.GONE else View.VISIBLE
                    val stampView = fragment.binding.stampView
                    stampView.visibility = stampVisibility
                    stampView.setViewState(viewState2.ratingState)
                    val promotions = detail?.promotions
                    val promotionsVisibility = if (promotions.isNullOrEmpty()) View.GONE else View.VISIBLE
                    val promotionsView = fragment.binding.promotionsView
                    promotionsView.visibility = promotionsVisibility
                    promotionsView.setViewState(viewState2.infoState)
                    val badges = detail?.badges
                    val badgesVisibility = if (badges.isNullOrEmpty()) View.GONE else View.VISIBLE
                    val badgesView = fragment.binding.badgesView
                    badgesView.visibility = badgesVisibility
                    badgesView.setViewState(viewState2.variantsState)
                    // The comparison with true turns a null detail or a null flag into GONE. The
                    // store delivery and review views only get their visibility here, while kinds
                    // 9 and 10 fill their content.
                    val storeVisibility = if (detail?.isStore == true) View.VISIBLE else View.GONE
                    fragment.binding.storeDeliveryInformationView.visibility = storeVisibility
                    val reviewsVisibility = if (detail?.isReviewsEnable == true) View.VISIBLE else View.GONE
                    fragment.binding.reviewView.visibility = reviewsVisibility
                }
            }
            1 -> {
                val viewStates = value as List<*>
                // The list holds the button states by position: index 0 drives the first action
                // button and index 1 the second. A missing or null entry leaves that button as it
                // was.
                val first = viewStates.firstOrNull() as ProductDetailButtonViewState?
                if (first != null) {
                    // A button whose navigation info is NONE is hidden but still receives its
                    // state.
                    val visibility = if (first.productDetailNavigationInfo != ProductDetailNavigationInfo.NONE) View.VISIBLE else View.GONE
                    val buttonView = fragment.binding.actionButtonView
                    buttonView.visibility = visibility
                    buttonView.setViewState(first)
                }
                // getOrNull keeps a list of one element from throwing, and entries past index 1
                // are ignored.
                val second = viewStates.getOrNull(1) as ProductDetailButtonViewState?
                if (second != null) {
                    val visibility2 = if (second.productDetailNavigationInfo != ProductDetailNavigationInfo.NONE) View.VISIBLE else View.GONE
                    val secondButtonView = fragment.binding.secondActionButtonView
                    secondButtonView.visibility = visibility2
                    secondButtonView.setViewState(second)
                }
            }
            2 -> {
                val viewState = value as ProductDetailStatusViewState
                val isShimmerVisible: Boolean = viewState.isShimmerVisible
                val isInitialRequest = viewState.isInitialRequest
                // The content layout is used only when the shimmer is off and this is the initial
                // request. Every other case uses the shimmer layout. Example: shimmer off on a
                // later request picks the shimmer layout.
                val contentViewRes = if (!isShimmerVisible && isInitialRequest) R.layout.layout_product_detail_content else R.layout.layout_product_detail_shimmer
                val stateLayout = fragment.binding.stateLayout
                // Replace the state layout's loading view with the freshly inflated layout, hidden until shown
                stateLayout.loadingLayoutRes = contentViewRes
                // The old loading view is removed before the new one is added, so the state layout
                // holds one loading child at a time.
                stateLayout.removeView(stateLayout.loadingLayout)
                val layout = LayoutInflater.from(stateLayout.context).inflate(stateLayout.loadingLayoutRes, null)
                stateLayout.loadingLayout = layout
                layout?.visibility = View.GONE
                stateLayout.addView(stateLayout.loadingLayout)
                // The content state is set first, and the computed state below then replaces it.
                stateLayout.setState(StateLayout.provideContentStateInfo())
                val context = fragment.requireContext()
                val status = viewState.status
                // InitialStatus shows loading only while the shimmer is visible. An ErrorResult
                // shows an error screen only on the initial request, and a later error keeps the
                // content on screen.
                val stateInfo: StateInfo = if (status is InitialStatus) {
                    if (isShimmerVisible) StateLayout.provideLoadingStateInfo() else StateLayout.provideContentStateInfo()
                } else if (status is ContentStatus) {
                    StateLayout.provideContentStateInfo()
                } else if (status is ErrorResult) {
                    if (isInitialRequest) {
                        // A BadRequestWithMessage error gets the not-found screen, which has no
                        // title. Any other error data gets the generic error screen.
                        if (status.errorData is BadRequestWithMessage) {
                            StateInfo(R.drawable.img_product_not_found, null, context.getString(R.string.product_not_found_message), context.getString(R.string.product_not_found_button))
                        } else {
                            StateInfo(R.drawable.img_error_state, context.getString(R.string.info_state_title), context.getString(R.string.info_state_description), context.getString(R.string.info_state_action))
                        }
                    } else {
                        StateLayout.provideContentStateInfo()
                    }
                } else {
                    StateLayout.provideContentStateInfo()
                }
                fragment.binding.stateLayout.setState(stateInfo)
                // handleError runs for every ErrorResult while the shimmer is hidden, including
                // later requests where the screen stays on content.
                if (status is ErrorResult && !isShimmerVisible) {
                    fragment.handleError(if (status is ErrorResult) status.errorData else GenericError(1))
                }
            }
            3 -> {
                when (val viewAction = value as ProductDetailEvent) {
                    is SizeVariantSelectionRequested -> {
                        val viewModel = fragment.viewModel
                        // Without a product, the return leaves emit entirely and no size selection
                        // is requested.
                        val productDetail = viewModel.product() ?: return
                        // The category is the product's last category, or an empty string when it
                        // has none. trySend does not suspend this collector, and its result is not
                        // inspected.
                        viewModel.navigationChannel.trySend(OpenSizeVariantSelection(SizeVariantSelectionDialogArguments(productDetail.productId, AddToCartPayload.PDP(productDetail.categories?.lastOrNull() ?: "", viewModel.searchQuery))))
                    }
                    is ShowLoading -> {
                        // The safe call does nothing when loadingDialog is null. Success and
                        // Failure dismiss the dialog the same way before their toast or error
                        // handling.
                        fragment.loadingDialog?.show()
                    }
                    is Success -> {
                        fragment.loadingDialog?.dismiss()
                        fragment.showSuccessToast(viewAction.message)
                    }
                    is Failure -> {
                        fragment.loadingDialog?.dismiss()
                        fragment.handleError(viewAction.reason)
                    }
                }
            }
            4 -> {
                // Every navigation event maps to a single action. Several go through
                // EventDispatcher with the fragment's NavController, while the embroidery events
                // call navigate directly and others open dialogs, tabs, toasts or the share sheet.
                when (val viewAction2 = value as NavigationEvent) {
                    is OpenSizeVariantSelection -> {
                        // Only this path attaches a listener: the size chosen in the sheet becomes the
                        // page's. SizeVariantSelectionDialogRequest opens the same dialog without one.
                        EventDispatcher.dispatch(fragment.findNavController(), fragment.sizeVariantSelectionDialogLauncher.open(fragment, viewAction2.arguments, onVariantSelected = { fragment.viewModel.onVariantSelected(it.positionOfSelectedSizeVariant, it.selectedVariantItem) }))
                    }
                    is NavigateToImageViewer -> {
                        EventDispatcher.dispatch(fragment.findNavController(), ImageViewerNavAction(viewAction2.args))
                    }
                    is NavigateToProductDetail -> {
                        // The product id is passed with an empty string as the third argument.
                        UiHelpers.openItemLink(fragment, viewAction2.productId, "")
                    }
                    is NavigateToFavoriteList -> {
                        val viewState3 = FavoriteListDialogFragment()
                        // The selected product id travels under the "productId" key. The tag is
                        // the class's toString, so the shown dialog is registered under that name
                        // in childFragmentManager.
                        viewState3.arguments = Bundle().apply { putString("productId", viewAction2.selectedProductId) }
                        viewState3.show(fragment.childFragmentManager, FavoriteListDialogFragment::class.java.toString())
                    }
                    is NavigateToPickupFromStore -> {
                        EventDispatcher.dispatch(fragment.findNavController(), PickupFromStoreNavAction(viewAction2.args))
                    }
                    is NavigateToProductInfoList -> {
                        EventDispatcher.dispatch(fragment.findNavController(), ProductInfoListNavAction(viewAction2.args))
                    }
                    is NavigateToReviewRatingListing -> {
                        EventDispatcher.dispatch(fragment.findNavController(), BelreZaNavAction(viewAction2.args))
                    }
                    is NavigateToProductReviewForm -> {
                        EventDispatcher.dispatch(fragment.findNavController(), ProductReviewAction(viewAction2.args))
                    }
                    is NavigateToProductVideoPlayer -> {
                        EventDispatcher.dispatch(fragment.findNavController(), ProductDetailVideoPlayerNavAction(viewAction2.args))
                    }
                    is NavigateToHomeTab -> {
                        val bottomNavigator = fragment.bottomNavigator
                        // selectTab switches the tab and marks it in the bar, with one index. It is
                        // skipped when bottomNavigator is null.
                        bottomNavigator?.selectTab(0)
                    }
                    is NavigateToCartTab -> {
                        // Same null check as the home tab, with index 4.
                        fragment.bottomNavigator?.selectTab(4)
                    }
                    is NavigateToDeeplink -> {
                        fragment.navigateToDeeplink(viewAction2.deeplink)
                    }
                    is ShowPickupTimeConfirmationDialog -> {
                        fragment.openPickupTimeConfirmationDialog(viewAction2.estimatedPickupTimeText)
                    }
                    is ScrollToTop -> {
                        // Scrolls to the top-left origin, with animation.
                        fragment.binding.scrollView.smoothScrollTo(0, 0)
                    }
                    is ShowMaxQuantityError -> {
                        fragment.showErrorToast(viewAction2.text)
                    }
                    is UnsupportedNavigation -> {
                        TODO()
                    }
                    is SizeVariantSelectionDialogRequest -> {
                        EventDispatcher.dispatch(fragment.findNavController(), fragment.sizeVariantSelectionDialogLauncher.open(fragment, viewAction2.arguments))
                    }
                    is ShowShareDialog -> {
                        val shareableProduct = viewAction2.shareableProduct
                        // The share sheet sends plain text with the product name as subject and
                        // its URL as body. If the fragment has no activity, nothing starts.
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_SUBJECT, shareableProduct.productName)
                        intent.putExtra(Intent.EXTRA_TEXT, shareableProduct.url)
                        intent.type = "text/plain"
                        fragment.activity?.startActivity(Intent.createChooser(intent, ""))
                    }
                    is NavigateToEmbroideryCustomizeFragment -> {
                        // Uses the directions class with
                        // R.id.action_productDetailFragment_to_embroideryCustomizeFragment.
                        // NavController throws if that action can't be resolved from the current
                        // destination.
                        fragment.findNavController().navigate(EmbroideryCustomizeDirections(viewAction2.embroideryCustomizeArguments))
                    }
                    is NavigateToEmbroideryConfirmDialog -> {
                        fragment.findNavController().navigate(EmbroideryConfirmAction(viewAction2.embroideryConfirmFragmentArguments))
                    }
                    is LoginForAnyPage -> {
                        // The enum's ordinal is what gets passed, so reordering LoginOpenType's
                        // constants changes the value sent. The same applies to the two login
                        // cases below.
                        UiHelpers.openLinkWithId(fragment, LoginOpenType.ANY_PAGE_OPEN.ordinal)
                    }
                    is LoginForCartUpdate -> {
                        UiHelpers.openLinkWithId(fragment, LoginOpenType.UPDATE_OR_ADD_TO_CART.ordinal)
                    }
                    is LoginNotifyWhenInStock -> {
                        UiHelpers.openLinkWithId(fragment, LoginOpenType.NOTIFY_WHEN_PRODUCT_IN_STOCK.ordinal)
                    }
                    is ShowProductQuantityInputDialog -> {
                        // The result goes to the product the dialog was asked for: the page's own
                        // product, or the recommended one its data carries (as kind 8 of
                        // app.cart.LambdaDispatcher, still out of the build, does).
                        val data = viewAction2.productInfoInputDialogData
                        // The listener is registered before the dialog is dispatched, so it is
                        // already in place when the dialog returns a quantity.
                        FragmentResultHelper.registerListener(fragment, "product-quantity-input-request-key", ProductQuantityInputResultListener { result ->
                            when (viewAction2.productType) {
                                // A main product sends the chosen quantity to the page's own
                                // add-or-update request.
                                ProductType.MAIN_PRODUCT -> fragment.viewModel.sendAddOrUpdateItemToCartRequest(result.quantity, false)
                                // A recommended product is added only when its widget content is
                                // present, together with the "update" string and the product's
                                // index from the dialog data.
                                ProductType.RECOMMENDED_PRODUCT -> data.widgetProductContent?.let { fragment.viewModel.addRecommendedProductToCart(it, result.quantity, "update", data.index) }
                            }
                        })
                        val directionsTo = ProductQuantityInputDialogAction(viewAction2.productInfoInputDialogData.productQuantityInputDialogArguments)
                        EventDispatcher.dispatch(fragment.findNavController(), directionsTo)
                    }
                }
            }
            5 -> {
                // Same loading dialog pattern as kind 3: ShowLoadingState shows it, and Rejected
                // and SuccessWithMessage dismiss it before handling the error or toast.
                when (val viewAction3 = value as ProductDetailActionEvent) {
                    is ShowLoadingState -> {
                        fragment.loadingDialog?.show()
                    }
                    is Rejected -> {
                        fragment.loadingDialog?.dismiss()
                        fragment.handleError(viewAction3.reason)
                    }
                    is SuccessWithMessage -> {
                        fragment.loadingDialog?.dismiss()
                        fragment.showSuccessToast(viewAction3.message)
                    }
                }
            }
            6 -> {
                val viewState4 = value as Boolean?
                val binder = fragment.productDetailToolbarBinder
                // A null favorite value leaves both toolbars unchanged. Otherwise the collapsed
                // and expanded toolbars get the same value so they stay in step.
                if (viewState4 != null) {
                    binder.collapsedToolbarView.setFavoriteState(viewState4)
                    binder.expandedToolbarView.setFavoriteState(viewState4)
                }
            }
            7 -> {
                val viewState5 = value as ProductWidgetsState
                val isEmpty = viewState5.widgets.isEmpty()
                // An empty widget list hides the recommended section but still passes the state to
                // it.
                val widgetsVisibility = if (isEmpty) View.GONE else View.VISIBLE
                val recommendedWidgetsView = fragment.binding.recommendedWidgetsView
                recommendedWidgetsView.visibility = widgetsVisibility
                recommendedWidgetsView.setViewState(viewState5)
            }
            8 -> {
                val viewState6 = value as ProductDetailMainInfoViewState
                val mainInfoView = fragment.binding.mainInfoView
                mainInfoView.setProductDetailMainInfoViewState(viewState6)
                // The main info view is made visible on every value and is never hidden by this
                // class.
                mainInfoView.visibility = View.VISIBLE
            }
            9 -> {
                val viewState7 = value as StoreDeliveryPreferencesViewState
                val storeDeliveryView = fragment.binding.storeDeliveryInformationView
                // Only the content is set here. Visibility comes from isStore in kind 0.
                storeDeliveryView.setViewState(viewState7)
            }
            10 -> {
                val viewState8 = value as ReviewRatingViewState
                val reviewRatingView = fragment.binding.reviewView
                reviewRatingView.setViewState(viewState8)
            }
            11 -> {
                val viewState9 = value as ProductVariantsViewState
                val productVariantView = fragment.binding.productVariantsView
                // The product variants view gets its content here. Kind 0 decides its visibility
                // from the variant type.
                productVariantView.setProductVariantViewState(viewState9)
            }
            12 -> {
                val viewState10 = value as ProductVariantsViewState
                val sizeVariantsView = fragment.binding.sizeVariantsView
                // The size variants view is shown by kind 0 only for SIZE_VARIANT products.
                sizeVariantsView.setSizeVariantsViewState(viewState10)
            }
            13 -> {
                val viewState11 = value as ProductDetailBottomBoxViewState
                // The bottom box gets its general state here and its add-to-cart button state
                // separately from kind 14.
                fragment.binding.bottomBoxView.setViewState(viewState11)
            }
            14 -> {
                val addToCartButtonViewState = value as AddToCartButtonViewState
                val bottomBoxView = fragment.binding.bottomBoxView
                bottomBoxView.setAddToCartButtonViewState(addToCartButtonViewState)
            }
            else -> {
                // Both toolbars receive the same cart state so the collapsed and expanded versions
                // match.
                val viewState12 = value as ToolbarCartState
                val binder2 = fragment.productDetailToolbarBinder
                binder2.collapsedToolbarView.setToolbarCartViewState(viewState12)
                binder2.expandedToolbarView.setToolbarCartViewState(viewState12)
            }
        }
    }
}
