/*
 * Adapts a Product and its list-context FirebaseAnalyticsParams to the CartItem interface so
 * analytics events can carry it. The class holds no state of its own, and each getter reads its
 * value from the two wrapped objects on every call. Product fields supply the ids, prices,
 * category levels, facets and measures. The params supply the list position, list id and name,
 * search term, delivery and market values, and quantity.
 */
package app.analytics2

import app.helpers.getQuantityLabel
import app.home.widget.FirebaseAnalyticsParams
import app.cart3.CartItem
import numbers.orZero
import com.velvevex.repository.model.enums.QuantityType
import com.velvevex.repository.model.hybrisentities.Product

/**
 * An ordered product as an analytics item: each value is read from the product and params.
 */
class ProductItem(
    private val product: Product,
    private val params: FirebaseAnalyticsParams
) : CartItem {
    override fun getItemId(): String? = product.productCode
    override fun getSku(): String? = product.name
    /**
     * The safe call passes null to orZero when priceEntity is null, so orZero's result is returned
     * in that case too.
     */
    override fun getPrice(): Double? = product.priceEntity?.promotionDiscount.orZero()
    override fun getIndex(): Int = params.index
    override fun getUnit(): String? = product.brandName
    /**
     * Category levels 0 to 4 fill getModel through getSource. getOrNull gives null for a missing
     * level instead of throwing. With two categories, only getModel and getSeller return names,
     * and a null category list makes all five null.
     */
    override fun getModel(): String? = product.category?.getOrNull(0)?.name
    override fun getSeller(): String? = product.category?.getOrNull(1)?.name
    override fun getImageUrl(): String? = product.category?.getOrNull(2)?.name
    override fun getLink(): String? = product.category?.getOrNull(3)?.name
    override fun getSource(): String? = product.category?.getOrNull(4)?.name
    override fun getTag(): String? = params.itemListId
    override fun getTitle(): String? = params.itemListName
    /**
     * Null when QuantityType.fromString yields null for weightOfMeasure; otherwise the type's
     * getQuantityLabel result.
     */
    override fun getBrand(): String? = QuantityType.fromString(
        product.weightOfMeasure
    )?.let { type->
        type.getQuantityLabel()
    }
    override fun getWeight(): String? = product.size
    // Value of the product's "Ebat" facet, if present
    override fun getBarcode(): String? = product.facets?.firstOrNull { it.name == "Ebat" }?.value
    /**
     * Uses productCode only when productId is null, so it can equal getItemId.
     */
    override fun getDescription(): String? = product.productId ?: product.productCode
    override fun getCategory(): String? = product.color
    override fun getColor(): String? = params.itemDeliveryType
    override fun getDiscount(): Double? = product.unitBasePrice
    override fun getSize(): String? = params.searchTerm
    override fun getOldPrice(): Double? = product.unitPrice
    override fun getQuantity(): Int = params.quantity
    override fun getNote(): String? = params.itemMarketType
}
