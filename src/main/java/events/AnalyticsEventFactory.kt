package events

import analyticsevents.ItemEvent
import analyticsmapping.toAnalyticsProduct
import cartmodel.CartProductInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvonia.v2.sizevariantselectiondialog.analytics.AddToCartPayload
import com.velvevex.repository.domain.store.StoreUseCase
import helpers.toCurrencyCode
import helpers.toSearchTerm
import widgetmodel.AnalyticsItem

/**
 * Builds the product page's analytics events: its items with the page's list, and its cart
 * events, at the store that [storeProvider] has selected.
 */
class AnalyticsEventFactory(val storeProvider: StoreUseCase) {

    /** The item with the product page's list where it names none. */
    fun completeItem(item: AnalyticsItem): AnalyticsItem =
        item.copy(itemListName = item.itemListName ?: "product_detail_listing")

    /** [quantity] of the product added, from the list [listName] or the search that [payload] names. */
    fun addToCartEvent(info: CartProductInfo, quantity: Int, listName: String?, payload: AddToCartPayload): ItemEvent =
        cartEvent(FirebaseAnalytics.Event.ADD_TO_CART, info, quantity, listName, payload.searchTerm)

    /** [quantity] of the product taken out; a removal's quantity is negative. */
    fun removeFromCartEvent(info: CartProductInfo, quantity: Int, listName: String?): ItemEvent =
        cartEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, info, quantity, listName, null)

    private fun cartEvent(name: String, info: CartProductInfo, quantity: Int, listName: String?, searchTerm: String?): ItemEvent {
        val item = completeItem(
            AnalyticsItem(quantity, info.categories.lastOrNull() ?: "", listName, toSearchTerm(searchTerm))
        )
        return ItemEvent(
            name, info.price?.times(quantity), storeProvider.getSelectedStoreId(), item.itemListName, item.category,
            toCurrencyCode(info.priceEntity?.firebaseCurrency), listOf(toAnalyticsProduct(info, item))
        )
    }
}
