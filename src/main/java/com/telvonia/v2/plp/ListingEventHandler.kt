/*
 * Turns each action from the listing screen into work on the fragment's ListingViewModel: cart and
 * favorite changes, navigation, dialogs, toasts and a select-item analytics event. Cart and
 * favorite changes run as use-case flows launched in viewModelScope, and the shown quantity is set
 * first so the UI changes before the request returns. Screen events go out through trySend on the
 * view model's channels, which the fragment collects. Actions of any other type fall through to an
 * empty branch.
 */
package com.telvonia.v2.plp

import app.analytics2.SelectItem
import app.analytics.items.toCardViewData
import app.home.widget.FirebaseAnalyticsParams
import androidx.lifecycle.viewModelScope
import com.velvevex.common.marketing.firebaseAnalytics.model.ItemStoreDeliveryType
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.data.safeLaunchIn
import com.telvonia.v2.R
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialogArguments
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogArguments
import com.telvonia.v2.sizevariantselectiondialog.analytics.AddToCartPayload
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.listing.action.ProductAddToCartAction
import app.listing.action.DeeplinkItemAction
import app.listing.action.FavoriteItemAction
import app.listing.action.ListingAction
import app.listing.action.ProductItemClickAction
import app.listing.action.AddOrSubtractToCartAction
import app.listing.action.ProductQuantityInputAction
import app.listing.action.DeleteFromCartAction
import app.listing.action.MaxQuantityErrorAction
import app.helpers.getDeliveryLabel
import app.helpers.orNoSearchTerm
import app.flow.mapping.NavigateToDeeplink
import app.flow.mapping.NavigateToProductDetail
import app.flow.mapping.ShowToastMaxQuantityError
import app.flow.mapping.ShowProductQuantityInputDialog
import app.ui.helpers2.unboxIntOrZero
import app.common3.replaceImageSize
import app.product.quantityinput.ProductQuantityInputDialogData

/**
 * Implements a function type, so an instance can be passed wherever the listing expects an action
 * callback; it holds the fragment only to reach its view model.
 */
class ListingEventHandler(
    private val fragment: ListingFragment
) : (ListingAction) -> Unit {
    override fun invoke(action: ListingAction) {
        // Inside this block, unqualified names such as listingArguments, _uiState and the channels
        // resolve to the view model.
        with(fragment.listingViewModel) {
            when (action) {
                is AddOrSubtractToCartAction -> updateOrAddItemToCart(
                    action.product,
                    action.quantity,
                    action.widgetTitle,
                    action.index,
                    isNew = false,
                )

                is DeleteFromCartAction -> {
                    // Shows zero before the delete request is sent; updateItemQuantity changes
                    // nothing while the cart preview is not loaded or the product list is empty.
                    updateItemQuantity(action.product, 0)
                    cartPreviewUseCase.deleteItemFromCart(action.product.productId)
                        .onEachSuccess { }
                        .onEachFailure {
                            // On failure the quantity goes back to quantityInCart as the action
                            // carried it, and a null value is restored as 0.
                            updateItemQuantity(
                                action.product,
                                action.product.quantityInCart.unboxIntOrZero()
                            )
                        }
                        .onStart { }
                        .onCompletion { }
                        .safeLaunchIn(viewModelScope)
                }

                is ProductItemClickAction -> {
                    // In quick order a product tap does nothing: there is no navigation and no
                    // analytics event.
                    if (!listingArguments.isQuickOrder) {
                        // cartRemoveChannel has no buffer, so trySend succeeds only if a collector
                        // is waiting at that moment; otherwise the event is dropped.
                        cartRemoveChannel.trySend(
                            NavigateToProductDetail(
                                productId = action.product.productId,
                                searchQuery = listingArguments.searchTerm
                            )
                        )

                        with(action.product) {
                            val hasSearchTerm = orNoSearchTerm(listingArguments.searchTerm)
                            // The analytics list name is taken from the current UI state's title.
                            val categoryId = _uiState.value.title
                            val store = productRequestFactory.store
                            // Combines the selected store type, NON_PICKUP and the market-pickup
                            // flag into the cdDeliveryType sent below.
                            val deliveryType = getDeliveryLabel(
                                store.getSelectedStoreType(),
                                ItemStoreDeliveryType.NON_PICKUP,
                                store.isMarketPickup()
                            )

                            // The params are built with productRequestFactory as the receiver, so
                            // withSelectedStoreContext can add its store context. The quantity is
                            // the product's default picker quantity, or 0 when the properties or
                            // the default are null. The result becomes the single item of the
                            // SelectItem event tracked next.
                            with(productRequestFactory) {
                                FirebaseAnalyticsParams(
                                    index = action.index,
                                    quantity = quantityPickerProperties?.defaultQuantity.unboxIntOrZero(),
                                    itemListName = categoryId,
                                    searchTerm = hasSearchTerm
                                ).withSelectedStoreContext()
                            }.also { payload ->
                                productListEvents.track(
                                    SelectItem(
                                        cdMarketType = store.getSelectedStoreId(),
                                        cdDeliveryType = deliveryType,
                                        itemListId = payload.itemListId,
                                        itemListName = payload.itemListName,
                                        analyticsProductItemList = listOf(
                                            toCardViewData(payload)
                                        ),
                                        searchTerm = payload.searchTerm
                                    )
                                )
                            }
                        }
                    }
                }

                is MaxQuantityErrorAction -> cartRemoveChannel.trySend(
                    ShowToastMaxQuantityError(
                        message = action.text,
                    )
                )

                is DeeplinkItemAction -> cartRemoveChannel.trySend(
                    NavigateToDeeplink(
                        deeplink = action.deeplink
                    )
                )

                is FavoriteItemAction -> {
                    val productContent = action.widgetProductContent
                    val isProductAddedToFavorites = action.isFavorite
                    val productId = productContent.productId

                    // isFavorite is the new state: true adds the product to favorites and false
                    // removes it. The success and failure handlers are both empty.
                    when (isProductAddedToFavorites) {
                        true -> favoriteUseCase
                            .addFavoriteProduct(productId = productId)
                            .onEachSuccess { }
                            .onEachFailure { }
                            .safeLaunchIn(viewModelScope)

                        false -> favoriteUseCase
                            .removeFavoriteProduct(productId = productId)
                            .onEachSuccess { }
                            .onEachFailure { }
                            .safeLaunchIn(viewModelScope)
                    }
                }

                is ProductQuantityInputAction -> {
                    val productContent = action.widgetProductContent

                    // Bundles what the quantity dialog shows with the index and widget title. The
                    // image is the first entry of images cast to String, or null when images is
                    // null or empty, and it is passed through replaceImageSize with "300/300".
                    val productViewData = ProductQuantityInputDialogData(
                        productQuantityInputDialogArguments = ProductQuantityInputDialogArguments(
                            productId = productContent.productId,
                            title = productContent.name,
                            imageUrl = replaceImageSize(
                                productContent.images?.firstOrNull() as String?,
                                "300/300"
                            ),
                            buttonTextResId = R.string.please_enter_product_quantity,
                            quantityPickerProperties = productContent.quantityPickerProperties,
                            initialQuantity = productContent.quantityInCart
                        ),
                        index = action.index,
                        widgetProductContent = productContent,
                        widgetTitle = action.widgetTitle,
                    )

                    // Also sent on the unbuffered cartRemoveChannel, so it reaches the screen only
                    // if a collector is waiting.
                    cartRemoveChannel.trySend(
                        ShowProductQuantityInputDialog(
                            productQuantityInputDialogData = productViewData
                        )
                    )
                }

                is ProductAddToCartAction -> {
                    val product = action.product

                    // A product with size variants is not added here: the size selection dialog
                    // opens instead, carrying a PLP payload for its add-to-cart analytics.
                    if (product.hasSizeVariants) {
                        // Uses the same search term and list name as the select-item event above,
                        // plus the product's position.
                        val searchTerm = orNoSearchTerm(listingArguments.searchTerm)
                        val categoryId = _uiState.value.title
                        val index = action.index

                        val payload = AddToCartPayload.PLP(
                            listName = categoryId,
                            searchTerm = searchTerm,
                            index = index
                        )

                        // Sent on navigationChannel rather than cartRemoveChannel; this channel
                        // has no buffer either.
                        navigationChannel.trySend(
                            SizeVariantSelectionDialogArguments(
                                productCode = product.productId,
                                addToCartPayload = payload
                            )
                        )
                    } else {
                        // Without variants, one unit is added directly with the widget title
                        // "default". isNew true is what the view model forwards as isUpdate to the
                        // cart use case.
                        updateOrAddItemToCart(
                            product,
                            1,
                            widgetTitle = "default",
                            index = action.index,
                            isNew = true
                        )
                    }
                }

                else -> {}
            }
        }
    }
}
