package app.analytics2

import app.helpers.getQuantityLabel
import app.home.widget.FirebaseAnalyticsParams
import app.tracking.AnalyticsProductItem
import app.util.orZero
import com.velvevex.repository.model.enums.QuantityType
import com.velvevex.repository.model.hybrisentities.Product

/**
 * Every value is read once, at construction, from the product and params.
 */
class ProductItem(
    product: Product,
    params: FirebaseAnalyticsParams
) : AnalyticsProductItem {
    override val itemId: String? = product.productCode
    override val itemName: String? = product.name
    override val discount: Double? = product.priceEntity?.promotionDiscount.orZero()
    override val index: Int = params.index
    override val brand: String? = product.brandName
    /**
     * Categories are filled by position, so a path of two leaves itemCategory3 to 5 null;
     * getOrNull never throws on short lists.
     */
    override val itemCategory: String? = product.category?.getOrNull(0)?.name
    override val itemCategory2: String? = product.category?.getOrNull(1)?.name
    override val itemCategory3: String? = product.category?.getOrNull(2)?.name
    override val itemCategory4: String? = product.category?.getOrNull(3)?.name
    override val itemCategory5: String? = product.category?.getOrNull(4)?.name
    override val itemListId: String? = params.itemListId
    override val itemListName: String? = params.itemListName
    /**
     * When fromString yields null, quantityType stays null instead of getting a label.
     */
    override val quantityType: String? = QuantityType.fromString(
        product.weightOfMeasure
    )?.let { type->
        getQuantityLabel(type)
    }
    override val size: String? = product.size
    // Value of the product's "Ebat" facet, if present
    override val dimension: String? = product.facets?.firstOrNull { it.name == "Ebat" }?.value
    /**
     * Falls back to productCode when productId is null, so it then equals itemId.
     */
    override val productId: String? = product.productId ?: product.productCode
    override val color: String? = product.color
    override val deliveryType: String? = params.itemDeliveryType
    override val unitBasePrice: Double? = product.unitBasePrice
    override val searchTerm: String? = params.searchTerm
    override val unitPrice: Double? = product.unitPrice
    override val quantity: Int = params.quantity
    override val marketType: String? = params.itemMarketType
}
