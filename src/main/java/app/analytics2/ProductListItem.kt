package app.analytics2

import app.cart3.CartItem
import app.helpers.getEbatValue
import app.helpers.getQuantityLabel
import app.home.widget.FirebaseAnalyticsParams
import app.home.widget.WidgetProductContent
import app.ui.helpers2.unbox
import com.velvevex.repository.model.enums.QuantityType

class ProductListItem(
    content: WidgetProductContent,
    params: FirebaseAnalyticsParams
) : CartItem {

    /**
     * Falls back to productId only when itemId is empty; a blank but non-empty itemId is kept.
     */
    override val itemId = content.itemId.ifEmpty { content.productId }
    override val itemListId = params.itemListId
    override val sku = content.name
    override val price = (content.priceModel?.promotionDiscount).unbox()
    override val color = params.itemDeliveryType
    override val size = params.searchTerm
    override val barcode = content.facets?.getEbatValue()
    override val unit = content.brand
    override val note = params.itemMarketType
    override val brand = QuantityType.fromString(content.quantityPickerProperties?.productUnitInfo?.type)?.getQuantityLabel()
    override val weight = content.size
    override val discount = content.unitBasePrice
    /**
     * The explicit color wins, then the first facet named "color"; null when neither exists.
     */
    override val category = content.color ?: content.facets?.find { it.name == "color" }?.value
    override val quantity = params.quantity

    override val index = params.index
    /**
     * Last category entry, or an empty string when categories is null or empty.
     */
    override val title = content.categories?.lastOrNull().orEmpty()
    override val imageUrl = content.categories?.getOrNull(2)
    override val oldPrice = content.unitPrice
    override val description = content.productId

    /**
     * Fixed category positions; getOrNull gives null when the list is shorter than the index.
     */
    override val link = content.categories?.getOrNull(3)
    override val model = content.categories?.getOrNull(0)
    override val seller = content.categories?.getOrNull(1)
    override val source = content.categories?.getOrNull(4)
}
