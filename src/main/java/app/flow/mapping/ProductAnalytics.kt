package app.flow.mapping

import analytics.AnalyticsEvent
import analytics.toFirebaseProduct
import analytics.toFirebaseWidgetProduct
import android.os.Bundle
import app.cart3.CartItem
import com.velvevex.common.marketing.firebaseAnalytics.model.ItemStoreDeliveryType
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.model.entities.home.ProductItemEntity
import conversions.analyticsQuantity
import app.forms.orDefault
import app.analytics2.AddToCartEvent
import app.analytics2.AddToWishlistEvent
import app.analytics2.BeginCheckoutEvent
import events.NoAnalyticsEvent
import app.analytics2.RemoveFromCart
import app.analytics2.ViewCart
import numbers.orZero
import numbers.toPriceDouble
import analytics.AnalyticsPromotionItem
import tracking.firebaseCurrencyOrDefault
import app.helpers.getDeliveryLabel
import app.helpers.getDeliveryType
import app.helpers.putStringWithFallback
import app.helpers.storeYesNo
import app.home.widget.FirebaseAnalyticsParams
import app.home.widget.WidgetProductContent

class ProductAnalytics(
    private val store: StoreUseCase
) {

    fun buildCartEvent(
        baseEvent: AnalyticsEvent,
        items: List<ProductItemEntity>,
        totalPrice: String,
        totalDiscountedPrice: String = "",
        coupon: String = "",
        itemListId: String = ""
    ): AnalyticsEvent {
        // An empty list is NON_PICKUP. Because `all` is true on an empty list, the order of the
        // two `all` checks would decide this case without the explicit check.
        val deliveryType = when {
            items.isEmpty() -> ItemStoreDeliveryType.NON_PICKUP
            items.all { it.pickUpStore == null } -> ItemStoreDeliveryType.NON_PICKUP
            items.all { it.pickUpStore != null } -> ItemStoreDeliveryType.PICKUP
            else -> ItemStoreDeliveryType.MIX
        }
        // The cart-level label uses the combined delivery type. Each product below gets its own
        // label instead.
        val marketType = getDeliveryLabel(store.selectedStoreType, deliveryType, store.isMarketPickup)

        // An entryNumber that is missing or not numeric becomes 0. A null `alternative` is treated
        // as true.
        val products = items.map { item ->
            item.toFirebaseProduct(
                FirebaseAnalyticsParams(
                    itemListId,
                    item.categoryList?.lastOrNull()?.name.orEmpty(),
                    "cart_listing",
                    "No search_term",
                    item.entryNumber?.toIntOrNull().orZero(),
                    "cart_page",
                    store.selectedStoreId.orEmpty(),
                    getDeliveryLabel(
                        store.selectedStoreType,
                        getDeliveryType(store.selectedStoreType, !item.pickUpStore.isNullOrEmpty()),
                        store.isMarketPickup
                    ),
                    store.selectedStoreType.storeYesNo(item.alternative ?: true),
                    analyticsQuantity(item.quantity, item.qtype.orEmpty())
                )
            )
        }

        // baseEvent only selects the event type; none of its fields are read. Currency comes from
        // the first item, so an empty list falls back to firebaseCurrencyOrDefault(null). Any
        // other event type yields NoAnalyticsEvent.
        return when (baseEvent) {
            is AddToCartEvent -> AddToCartEvent(
                totalPrice.toPriceDouble(),
                store.selectedStoreId,
                marketType,
                firebaseCurrencyOrDefault(items.firstOrNull()?.priceFormat?.firebaseCurrency),
                "default",
                products
            )
            is BeginCheckoutEvent -> BeginCheckoutEvent(
                store.selectedStoreId,
                totalPrice.toPriceDouble(),
                products,
                totalDiscountedPrice.toPriceDouble(),
                marketType,
                firebaseCurrencyOrDefault(items.firstOrNull()?.priceFormat?.firebaseCurrency),
                coupon
            )
            is ViewCart -> ViewCart(
                store.selectedStoreId,
                marketType,
                firebaseCurrencyOrDefault(items.firstOrNull()?.priceFormat?.firebaseCurrency),
                totalPrice.toPriceDouble(),
                totalDiscountedPrice.toPriceDouble(),
                products
            )
            else -> NoAnalyticsEvent
        }
    }

    /**
     * Builds an event for a single widget product, which is always labelled NON_PICKUP for the
     * selected store.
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
        val marketType = getDeliveryLabel(
            store.selectedStoreType,
            ItemStoreDeliveryType.NON_PICKUP,
            store.isMarketPickup
        )
        // Only the caller-supplied fields are set here. withSelectedStoreContext then fills in the
        // listing, page and store fields.
        val params = FirebaseAnalyticsParams(
            quantity = quantity,
            index = index,
            itemListId = itemListId,
            itemListName = itemListName,
            searchTerm = searchTerm
        ).withSelectedStoreContext()
        val products = listOf(productContent.toFirebaseWidgetProduct(params))
        val price = productContent.price
        val priceFormat = productContent.priceFormat
        // A null product price gives a null event value. Only RemoveFromCart and AddToCartEvent
        // are mapped.
        return when (baseEvent) {
            is RemoveFromCart -> RemoveFromCart(
                price?.let { it * params.index },
                store.selectedStoreId,
                marketType,
                firebaseCurrencyOrDefault(priceFormat?.firebaseCurrency),
                params.itemListId,
                products
            )
            is AddToCartEvent -> AddToCartEvent(
                price?.let { it * params.index },
                store.selectedStoreId,
                marketType,
                firebaseCurrencyOrDefault(priceFormat?.firebaseCurrency),
                params.itemListId,
                products
            )
            else -> NoAnalyticsEvent
        }
    }

    /**
     * Builds an event for one cart item. The delivery type depends on whether this item has a
     * non-empty pickUpStore.
     */
    fun buildItemEvent(
        baseEvent: AnalyticsEvent,
        item: ProductItemEntity,
        quantity: Int,
        isFromStore: Boolean?,
        listKey: String
    ): AnalyticsEvent {
        val deliveryType = getDeliveryType(store.selectedStoreType, !item.pickUpStore.isNullOrEmpty())
        val marketType = getDeliveryLabel(store.selectedStoreType, deliveryType, store.isMarketPickup)
        val products = listOf(
            item.toFirebaseProduct(
                FirebaseAnalyticsParams(
                    listKey,
                    item.categoryList?.lastOrNull()?.name.orEmpty(),
                    "cart_listing",
                    "No search_term",
                    item.entryNumber?.toIntOrNull().orZero(),
                    "cart_page",
                    store.selectedStoreId.orEmpty(),
                    marketType,
                    store.selectedStoreType.storeYesNo(isFromStore.orDefault()),
                    quantity
                )
            )
        )
        // The event value is unitPrice × quantity, for example 12.5 × 3 = 37.5. It is null when
        // unitPrice is null.
        return when (baseEvent) {
            is RemoveFromCart -> RemoveFromCart(
                item.unitPrice?.let { it * quantity },
                store.selectedStoreId,
                marketType,
                firebaseCurrencyOrDefault(item.priceFormat?.firebaseCurrency),
                listKey,
                products
            )
            is AddToCartEvent -> AddToCartEvent(
                item.unitPrice?.let { it * quantity },
                store.selectedStoreId,
                marketType,
                firebaseCurrencyOrDefault(item.priceFormat?.firebaseCurrency),
                listKey,
                products
            )
            is AddToWishlistEvent -> AddToWishlistEvent(
                store.selectedStoreId,
                marketType,
                firebaseCurrencyOrDefault(item.priceFormat?.firebaseCurrency),
                item.unitPrice?.let {
                    // The wishlist value uses the picker's defaultQuantity, not the quantity
                    // argument. If the picker properties are missing, the value is unitPrice × 0 =
                    // 0.
                    it * item.quantityPickerPropertiesResponse?.defaultQuantity.orZero()
                },
                products
            )
            else -> NoAnalyticsEvent
        }
    }

    /**
     * Always produces an AddToCartEvent.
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
            baseEvent = AddToCartEvent(),
            productContent = productContent,
            searchTerm = searchTerm,
            itemListName = itemListName,
            itemListId = itemListId,
            index = index,
            quantity = quantity
        )

    /**
     * Returns a modified copy and leaves the receiver unchanged. buttonName is always
     * storeYesNo(true).
     */
    fun FirebaseAnalyticsParams.withSelectedStoreContext(): FirebaseAnalyticsParams =
        copy(
            itemListType = "product_listing",
            pageLocation = "product_listing_page",
            actionLocation = store.selectedStoreId.orEmpty(),
            itemDeliveryType = getDeliveryLabel(
                store.selectedStoreType,
                ItemStoreDeliveryType.NON_PICKUP,
                store.isMarketPickup
            ),
            buttonName = store.selectedStoreType.storeYesNo(true)
        )

    companion object {
        // Produces one Bundle per entry, in list order. A null entry still adds a Bundle, with
        // every key set through putStringWithFallback from null.
        fun List<AnalyticsPromotionItem?>.toPromotionBundles(): ArrayList<Bundle> =
            arrayListOf<Bundle>().apply {
                this@toPromotionBundles.forEach { item ->
                    add(
                        Bundle().apply {
                            putStringWithFallback("creative_slot", item?.creativeSlot)
                            putStringWithFallback("promotion_id", item?.promotionId)
                            putStringWithFallback("promotion_name", item?.promotionName)
                            putStringWithFallback("location_id", item?.locationId)
                            putStringWithFallback("item_market_type", item?.itemMarketType)
                        }
                    )
                }
            }

        // Keys do not follow the CartItem field names, so change each key and field pair together.
        // Missing numeric fields are written as 0.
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
                            putInt("quantity", orderedProduct.quantity.orZero())
                            putStringWithFallback("item_search_term", orderedProduct.size)
                        }
                    )
                }
            }
    }
}
