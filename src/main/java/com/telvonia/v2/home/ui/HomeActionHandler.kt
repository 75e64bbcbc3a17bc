package com.telvonia.v2.home.ui

import androidx.lifecycle.viewModelScope
// Left out with the branches below that use them:
import com.velvevex.common.marketing.firebaseAnalytics.model.ItemStoreDeliveryType
// import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.data.onEachSuccessMessage
import com.velvevex.repository.data.safeLaunchIn
import com.telvonia.uicomponents.storeselection.adapter.StoreSelectionItemViewState
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogArguments
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogArguments
import com.telvonia.v2.sizevariantselectiondialog.analytics.AddToCartPayload
import com.velvevex.telvonia.R
// import com.useinsider.insider.Insider
// import app.ui.helpers3.ComposeHelpers
// import app.ui.helpers3.ComposeWidgets
import app.helpers.getDeliveryLabel
import app.analytics2.SelectItem
import app.analytics2.SelectPromotion
// import app.analytics2.ViewItemList
import app.analytics2.ViewPromotion
import app.analytics.items.toCardViewData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
// import functions.Callback
// import app.common3.AppHelpers
// import app.common3.InstrumentUtils
// import app.collections.CollectionUtils
import kotlinx.coroutines.launch
import app.listing.action.AddOrSubtractToCartAction
import app.listing.action.DeeplinkItemAction
import app.listing.action.DeleteFromCartAction
// import app.listing.action.FavoriteItemAction
// import listing.HomepageListingAction
import app.listing.action.ListingAction
import app.listing.action.MaxQuantityErrorAction
import app.listing.action.OrderDetailClickAction
import app.listing.action.ProductAddToCartAction
import app.listing.action.ProductItemClickAction
import app.listing.action.ProductPreviewClickAction
import app.listing.action.ProductQuantityInputAction
import app.listing.action.ViewPromotionAction
import analytics.AnalyticsPromotionItem
import app.product.quantityinput.ProductQuantityInputDialogData
import app.common3.replaceImageSize
import app.ui.helpers2.unboxIntOrZero
import app.home.widget.FirebaseAnalyticsParams

/**
 * For mode 0 the target must be a StoreSelectionItemViewState; for any other mode it must be a
 * non-null ListingAction. A wrong type throws ClassCastException.
 */
class HomeActionHandler(
    private val fragment: HomeFragment,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (mode) {
            0 -> {
                val target = target as StoreSelectionItemViewState
                val viewModel = fragment.homeViewModel
                viewModel.viewModelScope.launch(block = viewModel.changeEnvironment(target.storeType))
            }
            else -> {
                val target = target as ListingAction?
                val viewModel = fragment.homeViewModel
                // A null action throws NullPointerException here, before any analytics or
                // view-model work.
                target!!
                val analyticsTracker = viewModel.analyticsTracker
                val analyticsMapper = viewModel.analyticsMapper
                // Action types not matched below fall through and do nothing.
                when (target) {
                    is ProductItemClickAction -> {
                        val widgetProductContent = target.product
                        // Kept out: AppHelpers.buildInsiderWidgetProduct stands in app/common3/AppHelpers.kt, a decompiled merge of unrelated helpers that can't compile (README):
                        // val recommendationId = widgetProductContent.recommendationId
                        // // Insider hears about the click only when the product came from a smart
                        // // recommendation.
                        // if (recommendationId != null) {
                        //     val recommendationIdValue = recommendationId.toInt()
                        //     val product = AppHelpers.buildInsiderWidgetProduct(widgetProductContent, null)
                        //     Insider.Instance.clickZalreTroProduct(recommendationIdValue, product)
                        // }
                        val carouselLabel = target.widgetTitle
                        val storeProvider = analyticsMapper.storeProvider
                        // The item type is always NON_PICKUP; the pickup flag comes from the store
                        // provider.
                        val storeWithDelivery = getDeliveryLabel(storeProvider.getSelectedStoreType(), ItemStoreDeliveryType.NON_PICKUP, storeProvider.isMarketPickup())
                        val quantityProperties = widgetProductContent.quantityPickerProperties
                        // Missing quantity picker properties or a missing default quantity are
                        // reported as quantity 0.
                        val define = (if (quantityProperties != null) quantityProperties.defaultQuantity else null).unboxIntOrZero()
                        val item = widgetProductContent.toCardViewData(analyticsMapper.withListDefaults(FirebaseAnalyticsParams(quantity = define)))
                        val selectedStoreId = storeProvider.getSelectedStoreId()
                        // "No search_term" fills the search field because this event has no search
                        // behind it.
                        val event = SelectItem(
                            selectedStoreId,
                            storeWithDelivery,
                            "product_detail_listing",
                            carouselLabel,
                            "No search_term",
                            listOf(item),
                        )
                        analyticsTracker.track(event)
                        viewModel.productSelectedEvent.setValue(widgetProductContent.productId)
                    }
                    // Kept out: of another version of the app: a homepage listing action, which this version's ListingAction kinds do not have and no widget in this version sends:
                    // is HomepageListingAction -> {
                    //     val indexedProducts = target.products
                    //     val carouselLabel = target.widgetTitle
                    //     val storeProvider = analyticsMapper.storeProvider
                    //     val storeWithDelivery = getDeliveryLabel(storeProvider.selectedStoreType, ItemStoreDeliveryType.NON_PICKUP, storeProvider.isMarketPickup)
                    //     // The list is pre-sized to the product count. Each pair carries the
                    //     // product and its carousel position, e.g. (product, 3) gives index 3.
                    //     val collection = ArrayList<Any?>(CollectionUtils.sizeOf(indexedProducts))
                    //     val iterator = indexedProducts.iterator()
                    //     while (iterator.hasNext()) {
                    //         val indexedProduct = iterator.next()
                    //         val widgetProductContent = indexedProduct.first
                    //         val index = indexedProduct.second.toInt()
                    //         val quantityProperties = widgetProductContent.quantityPickerProperties
                    //         val define = AppUtils.unboxIntOrZero(if (quantityProperties != null) quantityProperties.defaultQuantity else null)
                    //         val withDefaults = analyticsMapper.withListDefaults(FirebaseAnalyticsParams(index, define))
                    //         val item = ComposeWidgets.toCardViewData(widgetProductContent, withDefaults)
                    //         collection.add(item)
                    //     }
                    //     val selectedStoreId = storeProvider.selectedStoreId
                    //     val event = ViewItemList(
                    //         selectedStoreId,
                    //         storeWithDelivery,
                    //         "homepage_listing",
                    //         carouselLabel,
                    //         "No search_term",
                    //         collection,
                    //     )
                    //     analyticsTracker.logAnalyticsEvent(event)
                    // }
                    is ViewPromotionAction -> {
                        val promotionsList = target.promotionsList
                        val collection = ArrayList<Any?>(promotionsList.size)
                        val iterator = promotionsList.iterator()
                        while (iterator.hasNext()) {
                            val analyticsPromotionItem = iterator.next() as AnalyticsPromotionItem
                            // Each promotion is tagged with the store id selected at the moment of
                            // logging.
                            collection.add(analyticsPromotionItem.withItemMarketType(analyticsMapper.storeProvider.getSelectedStoreId()))
                        }
                        val event = ViewPromotion(collection)
                        analyticsTracker.track(event)
                    }
                    is AddOrSubtractToCartAction -> {
                        val widgetProductContent = target.product
                        viewModel.updateOrAddItemToCart(widgetProductContent, target.quantity, target.itemAddToCartType, target.index, false)
                    }
                    is DeleteFromCartAction -> {
                        val widgetProductContent = target.product
                        // The widget shows 0 before the remove request is even launched; the step
                        // callbacks handle the outcome.
                        viewModel.updateProductQuantity(widgetProductContent, 0)
                        val productId = widgetProductContent.productId
                        val removeFlow = viewModel.cartPreviewUseCase.deleteItemFromCart(productId)
                        // The hooks nest in this order: message, failure, success, then the
                        // collector and the error wrapper around all of them. Reordering changes
                        // which hook sees which emission.
                        val messageFlow = removeFlow.onEachSuccessMessage(viewModel.deleteItemFromCartStep1())
                        val failureFlow = messageFlow.onEachFailure(viewModel.deleteItemFromCartStep2())
                        val index = target.index
                        val successFlow = failureFlow.onEachSuccess(viewModel.deleteItemFromCartStep3(widgetProductContent, index))
                        val wrapped = successFlow.onCompletion(viewModel.deleteItemFromCartStep4())
                        val errorWrapped = wrapped.catch(viewModel.deleteItemFromCartStep5())
                        errorWrapped.safeLaunchIn(viewModel.viewModelScope)
                    }
                    is MaxQuantityErrorAction -> {
                        val errorText = target.text
                        viewModel.maxQuantityErrorEvent.setValue(errorText)
                    }
                    is DeeplinkItemAction -> {
                        val deeplink = target.deeplink
                        // An empty deep link is ignored entirely, including its promotion
                        // analytics.
                        if (deeplink.length > 0) {
                            val analyticsPromotionItem = target.analyticsPromotionItem
                            // A select_promotion event is logged only when the action carries an
                            // analytics item.
                            if (analyticsPromotionItem != null) {
                                val selectedStoreId = analyticsMapper.storeProvider.getSelectedStoreId()
                                val event = SelectPromotion(listOf(analyticsPromotionItem.withItemMarketType(selectedStoreId)))
                                analyticsTracker.track(event)
                            }
                            viewModel.deeplinkEvent.trySend(deeplink)
                        }
                    }
                    // A showcase product's tap: HomeFragment opens the product preview.
                    is ProductPreviewClickAction -> {
                        viewModel.productPreviewEvent.setValue(target.widgetProductContent)
                    }
                    // Kept out: no card in the build sends these actions to the home (their senders, app/ui/functions/LambdaDispatcher.kt
                    // and MultiMapper.kt, stay out: README), and the view model's favourite steps and order detail events stand
                    // in the other form's AddLikedListOnSuccess, RemoveLikedListOnSuccess and their kin (out, README):
                    // is FavoriteItemAction -> {
                    //     val isFavorite = target.isFavorite
                    //     val favoriteViewModel = target.widgetProductContent
                    //     val productId = favoriteViewModel.productId
                    //     val favoriteUseCases = viewModel.favoriteUseCases
                    //     // true adds the product to favorites and false removes it.
                    //     if (isFavorite) {
                    //         val addFlow = favoriteUseCases.addFavoriteProduct(productId)
                    //         val index = target.index
                    //         // Only the add path passes the list index to its success step.
                    //         val successFlow = LocalFirstOfflineRepositoryResource.onEachSuccess(viewModel.addLikedListStep1(favoriteViewModel, index), addFlow)
                    //         val failureFlow = LocalFirstOfflineRepositoryResource.onEachFailure(viewModel.addLikedListStep2(), successFlow)
                    //         LocalFirstOfflineRepositoryResource.safeLaunchIn(failureFlow, viewModel.viewModelScope)
                    //     } else {
                    //         val removeFlow = favoriteUseCases.removeFavoriteProduct(productId)
                    //         val successFlow = LocalFirstOfflineRepositoryResource.onEachSuccess(viewModel.removeLikedListStep1(favoriteViewModel), removeFlow)
                    //         val failureFlow = LocalFirstOfflineRepositoryResource.onEachFailure(viewModel.removeLikedListStep2(), successFlow)
                    //         LocalFirstOfflineRepositoryResource.safeLaunchIn(failureFlow, viewModel.viewModelScope)
                    //     }
                    // }
                    is ProductQuantityInputAction -> {
                        val widgetProductContent = target.widgetProductContent
                        val images = widgetProductContent.images
                        // The chosen image is rewritten to size "300/300"; when images is null the
                        // helper receives null.
                        val size300Image = replaceImageSize(if (images != null) images.firstOrNull() as String? else null, "300/300")
                        val productId = widgetProductContent.productId
                        val productName = widgetProductContent.name
                        val quantityProperties = widgetProductContent.quantityPickerProperties
                        val quantityInCart = widgetProductContent.quantityInCart
                        val args = ProductQuantityInputDialogArguments(productId, productName, size300Image, R.string.product_quantity_input_subtitle, quantityProperties, quantityInCart)
                        val index = target.index
                        val carouselLabel = target.widgetTitle
                        val inputData = ProductQuantityInputDialogData(args, index, widgetProductContent, carouselLabel)
                        viewModel.productQuantityInputEvent.trySend(inputData)
                    }
                    // is OrderDetailClickAction -> {
                    //     viewModel.orderDetailEvent.post(target.orderCode)
                    // }
                    is ProductAddToCartAction -> {
                        val widgetProductContent = target.product
                        // Size-variant products open the variant picker instead of being added
                        // directly.
                        if (widgetProductContent.hasSizeVariants) {
                            val event: SizeVariantSelectionDialogArguments
                            var carouselLabel = target.widgetTitle
                            // An empty carousel title falls back to a value taken from categories,
                            // or "" when that is null.
                            if (carouselLabel.length == 0) {
                                val categories = widgetProductContent.categories
                                val categoryId = if (categories != null) categories.firstOrNull() as String? else null
                                val fallbackLabel = if (categoryId != null) categoryId else ""
                                carouselLabel = fallbackLabel
                            }
                            val index = target.index
                            val source = AddToCartPayload.Home(carouselLabel, index)
                            val productId = widgetProductContent.productId
                            event = SizeVariantSelectionDialogArguments(productId, source)
                            val sizeVariantSelectionData = viewModel.sizeVariantSelectionEvent
                            sizeVariantSelectionData.setValue(event)
                        } else {
                            val quantityProperties = widgetProductContent.quantityPickerProperties
                            val defaultQuantity = (if (quantityProperties != null) quantityProperties.defaultQuantity else null) ?: 0
                            val index = target.index
                            // The direct add uses the product's default quantity (0 if unset) and
                            // the "default" type. The final argument is true here but false on the
                            // +/- path.
                            viewModel.updateOrAddItemToCart(widgetProductContent, defaultQuantity, "default", index, true)
                        }
                    }
                    // The branches left out above fall through here and do nothing yet.
                    else -> {}
                }
            }
        }
    }
}
