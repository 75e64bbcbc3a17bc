/*
 * Turns cart lines, single cart items and widget products into analytics event objects, and turns
 * lists of promotions or cart items into lists of Bundles. Each build method reads the selected
 * store's id, type and market-pickup flag from store on every call. It derives delivery labels
 * from them, wraps the products with FirebaseAnalyticsParams, and picks the event class by the
 * runtime type of baseEvent. A type with no branch yields PromotionItemAbsent.instance.
 * buildWidgetEvent funnels into buildProductEvent, which takes its page and store fields from
 * withSelectedStoreContext. The companion converters use no store state.
 */
package app.flow.mapping

import app.events.AnalyticsEvent
import app.analytics2.ProductItemTracking
import app.analytics2.ProductListItem
import android.os.Bundle
import app.cart3.CartItem
import com.velvevex.common.marketing.firebaseAnalytics.model.ItemStoreDeliveryType
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.model.entities.home.ProductItemEntity
import app.common3.parseWeightGrams
import analytics.AddToCart
import analytics.AddToWishlist
import analytics.BeginCheckout
import app.analytics2.PromotionItemAbsent
import app.analytics2.RemoveFromCart
import app.analytics2.ViewCart
import numbers.orZero
import numbers.toDoubleOrZero
import analytics.AnalyticsPromotionItem
import app.helpers.orTryDefault
import app.helpers.getDeliveryLabel
import app.helpers.getDeliveryType
import app.helpers.putStringWithFallback
import app.helpers.storeYesNo
import app.home.widget.FirebaseAnalyticsParams
import app.home.widget.WidgetProductContent

/**
 * store is queried inside each call, so an event reflects the store selected at the moment it is
 * built.
 */
class ProductAnalytics(
    val store: StoreUseCase
) {

    fun buildCartEvent(
        baseEvent: AnalyticsEvent,
        items: List<ProductItemEntity>,
        totalPrice: String,
        totalDiscountedPrice: String = "",
        coupon: String = "",
        itemListId: String = ""
    ): AnalyticsEvent {
        // The cart's combined delivery type decides the event-level label. A null or empty
        // pickUpStore counts as having no pickup store.
        val deliveryType = when {
            // An empty cart is NON_PICKUP, so its events still carry a delivery label.
            items.isEmpty() -> ItemStoreDeliveryType.NON_PICKUP
            items.all { it.pickUpStore.isNullOrEmpty() } -> ItemStoreDeliveryType.NON_PICKUP
            // If every item has a pickup store the result is PICKUP. Otherwise it is MIX, for
            // example one item with a store and one with null.
            items.all { !it.pickUpStore.isNullOrEmpty() } -> ItemStoreDeliveryType.PICKUP
            else -> ItemStoreDeliveryType.MIX
        }
        // This cart-wide label becomes cdDeliveryType. Each product below gets its own label from
        // its own pickUpStore, so in a MIX cart the two can differ.
        val marketType = getDeliveryLabel(store.getSelectedStoreType(), deliveryType, store.isMarketPickup())

        // The page, list id and search term are fixed cart values here. entryNumber is parsed as
        // an Int for the index: "3" gives 3, while null or "3a" hands null to orZero(). A missing
        // alternative counts as true.
        val products = items.map { item ->
            ProductItemTracking(item,
                FirebaseAnalyticsParams(
                    itemAddToCartType = itemListId,
                    itemListName = item.categoryList?.lastOrNull()?.name.orEmpty(),
                    itemListId = "cart_listing",
                    searchTerm = "No search_term",
                    index = item.entryNumber?.toIntOrNull().orZero(),
                    actionLocation = "cart_page",
                    itemMarketType = store.getSelectedStoreId().orEmpty(),
                    itemDeliveryType = getDeliveryLabel(
                        store.getSelectedStoreType(),
                        getDeliveryType(store.getSelectedStoreType(), !item.pickUpStore.isNullOrEmpty()),
                        store.isMarketPickup()
                    ),
                    itemAlternativeSelect = store.getSelectedStoreType().storeYesNo(item.alternative ?: true),
                    quantity = parseWeightGrams(item.quantity, item.qtype.orEmpty())
                )
            )
        }

        // baseEvent only selects the event type; none of its fields are read. Currency comes from
        // the first item, so an empty list falls back to null.orTryDefault(). Any
        // other event type yields PromotionItemAbsent.
        return when (baseEvent) {
            is AddToCart -> AddToCart(
                value = totalPrice.toDoubleOrZero(),
                cdMarketType = store.getSelectedStoreId(),
                cdDeliveryType = marketType,
                currency = items.firstOrNull()?.priceFormat?.firebaseCurrency.orTryDefault(),
                cdAddToCartType = "default",
                analyticsProductItemList = products
            )
            is BeginCheckout -> BeginCheckout(
                cdMarketType = store.getSelectedStoreId(),
                value = totalPrice.toDoubleOrZero(),
                analyticsProductItemList = products,
                totalDiscount = totalDiscountedPrice.toDoubleOrZero(),
                cdDeliveryType = marketType,
                currency = items.firstOrNull()?.priceFormat?.firebaseCurrency.orTryDefault(),
                coupon = coupon
            )
            is ViewCart -> ViewCart(
                store.getSelectedStoreId(),
                marketType,
                items.firstOrNull()?.priceFormat?.firebaseCurrency.orTryDefault(),
                totalPrice.toDoubleOrZero(),
                totalDiscountedPrice.toDoubleOrZero(),
                products
            )
            else -> PromotionItemAbsent.instance
        }
    }

    /**
     * Builds an event for one widget product. The event value is unitPrice times quantity, so 2.5
     * and 3 give 7.5. cdAddToCartType takes the list id after withSelectedStoreContext, so an
     * empty itemListId arrives as "product_listing".
     */
    fun buildProductEvent(
        baseEvent: AnalyticsEvent,
        productContent: WidgetProductContent,
        searchTerm: String,
        itemListName: String,
        itemListId: String,
        index: Int,
        quantity: Int
    ): AnalyticsEvent {
        // Widget products always use the NON_PICKUP delivery type, so only the store type and
        // market-pickup flag change this label.
        val marketType = getDeliveryLabel(
            store.getSelectedStoreType(),
            ItemStoreDeliveryType.NON_PICKUP,
            store.isMarketPickup()
        )
        // Only the caller-supplied fields are set here. withSelectedStoreContext then fills in the
        // page and store fields, and the listing id where none is given.
        val params = FirebaseAnalyticsParams(
            quantity = quantity,
            index = index,
            itemListId = itemListId,
            itemListName = itemListName,
            searchTerm = searchTerm
        ).withSelectedStoreContext()
        // The event always lists exactly one product.
        val products = listOf(ProductListItem(productContent, params))
        val price = productContent.unitPrice
        val priceFormat = productContent.priceModel
        // A null product price gives a null event value. Only RemoveFromCart and AddToCart
        // are mapped.
        return when (baseEvent) {
            is RemoveFromCart -> RemoveFromCart(
                value = price?.let { it * quantity },
                cdMarketType = store.getSelectedStoreId(),
                cdDeliveryType = marketType,
                currency = priceFormat?.firebaseCurrency.orTryDefault(),
                cdAddToCartType = params.itemListId,
                analyticsProductItemList = products
            )
            is AddToCart -> AddToCart(
                value = price?.let { it * quantity },
                cdMarketType = store.getSelectedStoreId(),
                cdDeliveryType = marketType,
                currency = priceFormat?.firebaseCurrency.orTryDefault(),
                cdAddToCartType = params.itemListId,
                analyticsProductItemList = products
            )
            else -> PromotionItemAbsent.instance
        }
    }

    /**
     * Builds an event for one cart entry. quantity is used as given, not passed through
     * parseWeightGrams as in buildCartEvent. listKey fills both cdAddToCartType and the product's
     * itemAddToCartType.
     */
    fun buildItemEvent(
        baseEvent: AnalyticsEvent,
        item: ProductItemEntity,
        quantity: Int,
        isFromStore: Boolean?,
        listKey: String
    ): AnalyticsEvent {
        // The delivery type comes from this one item's pickUpStore. A null isFromStore below
        // counts as false, while buildCartEvent treats a missing alternative as true.
        val deliveryType = getDeliveryType(store.getSelectedStoreType(), !item.pickUpStore.isNullOrEmpty())
        val marketType = getDeliveryLabel(store.getSelectedStoreType(), deliveryType, store.isMarketPickup())
        // The product's itemDeliveryType reuses marketType, so the product label and the event
        // label always agree.
        val products = listOf(
            ProductItemTracking(item,
                FirebaseAnalyticsParams(
                    itemAddToCartType = listKey,
                    itemListName = item.categoryList?.lastOrNull()?.name.orEmpty(),
                    itemListId = "cart_listing",
                    searchTerm = "No search_term",
                    index = item.entryNumber?.toIntOrNull().orZero(),
                    actionLocation = "cart_page",
                    itemMarketType = store.getSelectedStoreId().orEmpty(),
                    itemDeliveryType = marketType,
                    itemAlternativeSelect = store.getSelectedStoreType().storeYesNo(isFromStore ?: false),
                    quantity = quantity
                )
            )
        )
        // RemoveFromCart and AddToCart value the change as unitPrice times quantity. AddToWishlist
        // ignores the quantity argument.
        return when (baseEvent) {
            is RemoveFromCart -> RemoveFromCart(
                value = item.unitPrice?.let { it * quantity },
                cdMarketType = store.getSelectedStoreId(),
                cdDeliveryType = marketType,
                currency = item.priceFormat?.firebaseCurrency.orTryDefault(),
                cdAddToCartType = listKey,
                analyticsProductItemList = products
            )
            is AddToCart -> AddToCart(
                value = item.unitPrice?.let { it * quantity },
                cdMarketType = store.getSelectedStoreId(),
                cdDeliveryType = marketType,
                currency = item.priceFormat?.firebaseCurrency.orTryDefault(),
                cdAddToCartType = listKey,
                analyticsProductItemList = products
            )
            is AddToWishlist -> AddToWishlist(
                store.getSelectedStoreId(),
                marketType,
                item.priceFormat?.firebaseCurrency.orTryDefault(),
                item.unitPrice?.let {
                    // The wishlist value uses the picker's default quantity, so unitPrice 4.0 with
                    // defaultQuantity 2 gives 8.0. A null unitPrice gives a null value.
                    it * item.quantityPickerPropertiesResponse?.defaultQuantity.orZero()
                },
                products
            )
            else -> PromotionItemAbsent.instance
        }
    }

    /**
     * Always produces an AddToCart.
     */
    fun buildWidgetEvent(
        productContent: WidgetProductContent,
        searchTerm: String,
        itemListName: String,
        itemListId: String,
        index: Int,
        quantity: Int
    ): AnalyticsEvent =
        buildProductEvent(
            baseEvent = AddToCart(),
            productContent = productContent,
            searchTerm = searchTerm,
            itemListName = itemListName,
            itemListId = itemListId,
            index = index,
            quantity = quantity
        )

    /**
     * Returns a modified copy and leaves the receiver unchanged. An empty itemListId becomes
     * "product_listing". itemAlternativeSelect is always storeYesNo(true).
     */
    fun FirebaseAnalyticsParams.withSelectedStoreContext(): FirebaseAnalyticsParams =
        copy(
            itemListId = itemListId.ifEmpty { "product_listing" },
            actionLocation = "product_listing_page",
            itemMarketType = store.getSelectedStoreId().orEmpty(),
            itemDeliveryType = getDeliveryLabel(
                store.getSelectedStoreType(),
                ItemStoreDeliveryType.NON_PICKUP,
                store.isMarketPickup()
            ),
            itemAlternativeSelect = store.getSelectedStoreType().storeYesNo(true)
        )

    /**
     * These converters are list extensions that read no store state, so they run without a
     * ProductAnalytics instance.
     */
    companion object {
        // Emits one Bundle per element, in list order. A null element still yields a Bundle, with
        // every field passed as null to putStringWithFallback, so the output size always equals
        // the input size.
        fun List<AnalyticsPromotionItem?>.toPromotionBundles(): ArrayList<Bundle> =
            arrayListOf<Bundle>().apply {
                this@toPromotionBundles.forEach { item ->
                    add(
                        Bundle().apply {
                            // These keys are the parameter names written into the Bundle, so
                            // renaming one changes which parameter the value is logged under.
                            putStringWithFallback("creative_slot", item?.creativeSlot)
                            putStringWithFallback("promotion_id", item?.promotionId)
                            putStringWithFallback("promotion_name", item?.promotionName)
                            putStringWithFallback("location_id", item?.locationId)
                            putStringWithFallback("item_market_type", item?.itemMarketType)
                        }
                    )
                }
            }

        // Emits one Bundle per cart item, in order. String fields go through
        // putStringWithFallback. Numeric ones are written with putDouble or putInt after orZero()
        // when null. Key names do not follow the CartItem property names, so each key is defined
        // only by the property on its own line.
        fun List<CartItem>.toItemBundles(): ArrayList<Bundle> =
            arrayListOf<Bundle>().apply {
                this@toItemBundles.forEach { orderedProduct ->
                    add(
                        Bundle().apply {
                            putStringWithFallback("item_id", orderedProduct.itemId)
                            putStringWithFallback("item_name", orderedProduct.sku)
                            putDouble("discount", orderedProduct.price.orZero())
                            putInt("index", orderedProduct.index.orZero())
                            putStringWithFallback("item_brand", orderedProduct.unit)
                            putStringWithFallback("item_category", orderedProduct.model)
                            putStringWithFallback("item_category2", orderedProduct.seller)
                            putStringWithFallback("item_category3", orderedProduct.imageUrl)
                            putStringWithFallback("item_category4", orderedProduct.link)
                            putStringWithFallback("item_category5", orderedProduct.source)
                            putStringWithFallback("item_list_id", orderedProduct.tag)
                            putStringWithFallback("item_list_name", orderedProduct.title)
                            putStringWithFallback("item_variant", orderedProduct.category)
                            putStringWithFallback("item_size", orderedProduct.weight)
                            putStringWithFallback("item_size2", orderedProduct.barcode)
                            putStringWithFallback("item_group_id", orderedProduct.description)
                            putStringWithFallback("item_unit", orderedProduct.brand)
                            putStringWithFallback("item_market_type", orderedProduct.note)
                            putDouble("item_first_price", orderedProduct.discount.orZero())
                            putStringWithFallback("item_delivery_type", orderedProduct.color)
                            putDouble("price", orderedProduct.oldPrice.orZero())
                            // quantity is stored as an Int, unlike the Double price keys, so
                            // readers must fetch it as an int.
                            putInt("quantity", orderedProduct.quantity.orZero())
                            putStringWithFallback("item_search_term", orderedProduct.size)
                        }
                    )
                }
            }
    }
}
