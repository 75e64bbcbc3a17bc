/*
 * Dispatches each ListingAction from the product detail screen's listings to the fragment's view
 * model, choosing the branch by the action's type. Cart and favorite actions start use-case flows
 * launched in viewModelScope, with success going to the view model's report methods and failure to
 * its handlers. Navigation-style actions, size variant selection among them, only send a request
 * into navigationChannel. Item clicks and recommendation impressions build analytics cards through
 * cartFormatter and track them with cartEvents, using the selected store's type and pickup flag
 * for the delivery label.
 */
package com.telvonia.v2.pdp.ui

import app.analytics2.SelectItem
import app.analytics2.ViewItemList
import androidx.lifecycle.viewModelScope
import app.analytics.items.toCardViewData
import com.velvevex.common.marketing.firebaseAnalytics.model.ItemStoreDeliveryType
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachResource
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.data.safeLaunchIn
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogArguments
import com.telvonia.v2.sizevariantselectiondialog.analytics.AddToCartPayload
// Kept out with the Insider click below (its AppHelpers can't compile):
// import com.useinsider.insider.Insider
import app.helpers.getDeliveryLabel
import numbers.unboxOrOne
import app.ui.helpers2.unboxIntOrZero
// Kept out with the Insider click below:
// import insider.buildInsiderWidgetProduct
import app.listing.action.AddOrSubtractToCartAction
import app.listing.action.DeeplinkItemAction
import app.listing.action.DeleteFromCartAction
import app.listing.action.FavoriteItemAction
import app.listing.action.ListingAction
import app.listing.action.MaxQuantityErrorAction
import app.listing.action.ProductAddToCartAction
import app.listing.action.ProductItemClickAction
import app.listing.action.ProductQuantityInputAction
import app.listing.action.RecommendedProductsAction
import app.layout2.NavigateToDeeplink
import app.layout2.NavigateToProductDetail
import app.layout2.SizeVariantSelectionDialogRequest
import app.layout2.ShowMaxQuantityError
import app.home.widget.FirebaseAnalyticsParams

internal class ProductDetailEventHandler(
    private val fragment: ProductDetailFragment
) : (ListingAction) -> Unit {

    /**
     * invoke does not suspend, so branches that start flows only launch them; their results arrive
     * later through the callbacks.
     */
    override fun invoke(listingAction: ListingAction) {
        // The view model is read from the fragment at every call rather than captured, so each
        // action goes to the instance the fragment exposes at that moment.
        val viewModel = fragment.viewModel
        when (listingAction) {
            is AddOrSubtractToCartAction -> {
                // Stepper changes pass the new quantity straight through, with the widget title as
                // list name and the item index as position.
                viewModel.addRecommendedProductToCart(
                    product = listingAction.product,
                    quantity = listingAction.quantity,
                    listName = listingAction.widgetTitle,
                    position = listingAction.index
                )
            }
            is ProductAddToCartAction -> {
                val product = listingAction.product
                // Products with size variants are not added directly; a selection dialog is
                // requested with the product id and a recommendation payload. The list name falls
                // back to the first category when the widget title is empty, e.g. title "" with
                // categories ["Shoes", ...] gives "Shoes", and no categories gives "".
                if (product.hasSizeVariants) {
                    // Create source payload for a recommendation item
                    val sourcePayload = AddToCartPayload.PDPRecommendation(
                        listName = listingAction.widgetTitle.takeIf { it.isNotEmpty() } ?: (product.categories?.firstOrNull() as String?).orEmpty(),
                        index = listingAction.index,
                    )
                    // Pass product ID and payload to the dialog arguments
                    viewModel.navigationChannel.trySend(
                        SizeVariantSelectionDialogRequest(
                            arguments = SizeVariantSelectionDialogArguments(
                                productCode = product.productId,
                                addToCartPayload = sourcePayload
                            )
                        )
                    )
                } else {
                    // Without size variants the product is added at once, using the picker's
                    // default quantity passed through unboxOrOne because the properties or the
                    // value may be null.
                    viewModel.addRecommendedProductToCart(
                        product = listingAction.product,
                        quantity = listingAction.product.quantityPickerProperties?.defaultQuantity.unboxOrOne(),
                        listName = listingAction.widgetTitle,
                        position = listingAction.index
                    )
                }
            }
            is DeleteFromCartAction -> {
                val deletedProduct = listingAction.product
                // The widget quantity is set to 0 before the delete request is launched, so this
                // update does not wait on or depend on the request's outcome.
                viewModel.updateWidgetProductQuantity(deletedProduct, 0)
                // On success the removal is reported with the action's index, no removal type, and
                // the quantityInCart carried by the action's product; failures go to
                // handleCartOperationFailure.
                viewModel.cartUseCase.deleteItemFromCart(
                    productId = deletedProduct.productId
                ).onEachResource<Any?>(
                    onFailure = viewModel::handleCartOperationFailure,
                    onSuccess = {
                        viewModel.onRecommendedProductRemoveFromCartClicked(
                            product = deletedProduct,
                            itemRemovedFromCartType = null,
                            recommendedIndex = listingAction.index,
                            quantityInCart = deletedProduct.quantityInCart
                        )
                    }
                ).safeLaunchIn(viewModel.viewModelScope)
            }
            is ProductItemClickAction -> {
                val product = listingAction.product
                // Kept out: buildInsiderWidgetProduct stands in app/common3/AppHelpers.kt (build/excluded/account.txt), a decompiled merge of unrelated helpers that can't compile:
                // // The Insider click is reported only for products that carry a recommendationId;
                // // toInt expects it to be a decimal string.
                // product.recommendationId?.run {
                //     Insider.Instance.clickZalreTroProduct(
                //         this.toInt(),
                //         buildInsiderWidgetProduct(product, null)
                //     )
                // }

                with(viewModel) {
                    val storeProvider = cartFormatter.storeProvider
                    val selectedStoreType = storeProvider.getSelectedStoreType()

                    // The delivery label is derived from the selected store type and the
                    // market-pickup flag, with NON_PICKUP passed as the item delivery type.
                    val deliveryType = getDeliveryLabel(
                        selectedStoreType,
                        ItemStoreDeliveryType.NON_PICKUP,
                        storeProvider.isMarketPickup()
                    )
                    // The list name is the product's first category or empty, and the quantity is
                    // the picker default passed through unboxIntOrZero.
                    val listingAnalyticsParams = FirebaseAnalyticsParams(
                        quantity = product.quantityPickerProperties?.defaultQuantity.unboxIntOrZero(),
                        itemListName = (product.categories?.firstOrNull() as String?).orEmpty(),
                    )
                    // The select-item event uses a fixed list id and fixed search term text, the
                    // selected store id as market type, and a single card built from the product.
                    cartEvents.track(
                        SelectItem(
                            cdMarketType = storeProvider.getSelectedStoreId(),
                            cdDeliveryType = deliveryType,
                            itemListId = "product_detail_listing",
                            itemListName = listingAnalyticsParams.itemListName,
                            searchTerm = "No search_term",
                            analyticsProductItemList = listOf(
                                cartFormatter.run {
                                    product.toCardViewData(
                                        withListDefaults(listingAnalyticsParams)
                                    )
                                }
                            )
                        )
                    )
                }

                // Navigation to the clicked product is requested only after its select-item event
                // has been tracked.
                viewModel.navigationChannel.trySend(
                    element = NavigateToProductDetail(productId = product.productId)
                )
            }
            is MaxQuantityErrorAction -> {
                // Max-quantity errors and deeplinks are only forwarded through navigationChannel;
                // this handler shows nothing itself.
                viewModel.navigationChannel.trySend(ShowMaxQuantityError(listingAction.text))
            }
            is DeeplinkItemAction -> {
                viewModel.navigationChannel.trySend(
                    NavigateToDeeplink(deeplink = listingAction.deeplink)
                )
            }
            is FavoriteItemAction -> {
                val product = listingAction.widgetProductContent
                val isFavorite = listingAction.isFavorite
                with(viewModel) {
                    // True adds the product to favorites and false removes it; both flows run in
                    // viewModelScope and send failures to handleFavoriteOperationFailure.
                    if (isFavorite) {
                        favoriteUseCase.addFavoriteProduct(
                            productId = product.productId
                        ).let {

                            it.onEachSuccess {
                                onRecommendedProductAddToFavoriteClicked(product, listingAction.index)
                            }.onEachFailure {
                                handleFavoriteOperationFailure(it.error)
                            }.safeLaunchIn(
                                viewModelScope
                            )

                        }
                    } else {
                        favoriteUseCase.removeFavoriteProduct(
                            productId = product.productId
                        ).let {

                            it.onEachSuccess {
                                // Unlike the add callback, the remove callback receives only the
                                // product, not its index.
                                onRecommendedProductRemoveFromFavoriteClicked(product)
                            }.onEachFailure {
                                handleFavoriteOperationFailure(it.error)
                            }.safeLaunchIn(
                                viewModelScope
                            )
                        }
                    }
                }
            }
            is ProductQuantityInputAction -> {
                // Opening the quantity dialog is left to the view model, tagged
                // RECOMMENDED_PRODUCT and given the item and its index.
                viewModel.showQuantityInputDialog(
                    ProductType.RECOMMENDED_PRODUCT,
                    listingAction.widgetProductContent,
                    listingAction.index
                )
            }
            is RecommendedProductsAction -> {
                with(viewModel) {
                    val storeProvider = cartFormatter.storeProvider
                    // The delivery label is computed once for the whole impression batch, while
                    // each product gets its own index in its card.
                    val deliveryType = getDeliveryLabel(
                        storeProvider.getSelectedStoreType(),
                        ItemStoreDeliveryType.NON_PICKUP,
                        storeProvider.isMarketPickup()
                    )
                    // Each entry pairs a recommended product with its position in the widget
                    listingAction.products.map { (product, index) ->
                        val listingAnalyticsParams = FirebaseAnalyticsParams(
                            index = index,
                            quantity = product.quantityPickerProperties?.defaultQuantity.unboxIntOrZero(),
                            itemListName = (product.categories?.firstOrNull() as String?).orEmpty(),
                        )
                        cartFormatter.run {
                            product.toCardViewData(
                                withListDefaults(listingAnalyticsParams)
                            )
                        }
                    }.let {
                        // All mapped cards go into one view-item-list event, whose list name is
                        // the widget title rather than a category. An empty product list still
                        // sends one event, with no items.
                        cartEvents.track(
                            ViewItemList(
                                cdMarketType = storeProvider.getSelectedStoreId(),
                                cdDeliveryType = deliveryType,
                                itemListId = "product_detail_listing",
                                itemListName = listingAction.widgetTitle,
                                searchTerm = "No search_term",
                                analyticsProductItemList = ArrayList(it)
                            )
                        )
                    }
                }
            }
            // Action types this page does not handle (order detail, product preview, promotion view; and the above) do nothing.
            else -> Unit
        }

    }

}
