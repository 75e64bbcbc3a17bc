/*
 * Adapts a widget product plus shared analytics list params into the CartItem shape. Each getter
 * reads the content or the params on every call. Some slots take values from unrelated-looking
 * fields, such as getBarcode taking the facet size value and getUnit taking the brand. The
 * category list fills five slots by position.
 */
package app.analytics2

import app.cart3.CartItem
import app.helpers.getEbatValue
import app.helpers.getQuantityLabel
import app.home.widget.FirebaseAnalyticsParams
import app.home.widget.WidgetProductContent
import numbers.orZero
import com.velvevex.repository.model.enums.QuantityType
import com.velvevex.repository.v2.productfacets.domain.model.Facet

class ProductListItem(
    private val content: WidgetProductContent,
    private val params: FirebaseAnalyticsParams
) : CartItem {

    /**
     * An empty itemId falls back to productId, so the id is never blank unless both are.
     */
    override fun getItemId() = content.itemId.ifEmpty { content.productId }
    override fun getTag() = params.itemListId
    override fun getSku() = content.name
    override fun getPrice() = (content.priceModel?.promotionDiscount).orZero()
    override fun getColor() = params.itemDeliveryType
    override fun getSize() = params.searchTerm
    override fun getBarcode() = (content.facets as List<Facet>?)?.getEbatValue()
    override fun getUnit() = content.brand
    override fun getNote() = params.itemMarketType
    override fun getBrand() = QuantityType.fromString(content.quantityPickerProperties?.productUnitInfo?.type)?.getQuantityLabel()
    override fun getWeight() = content.size
    override fun getDiscount() = content.unitBasePrice
    /**
     * An explicit color wins; otherwise the value of the first facet named "color" is used, else
     * null.
     */
    override fun getCategory() = content.color ?: (content.facets as List<Facet>?)?.find { it.name == "color" }?.value
    /**
     * Quantity comes from the analytics params, not from the product content.
     */
    override fun getQuantity() = params.quantity

    override fun getIndex() = params.index
    override fun getTitle() = params.itemListName
    /**
     * Index 2 of categories; indexes 0, 1, 3 and 4 feed model, seller, link and source below.
     */
    override fun getImageUrl() = (content.categories as List<String>?)?.getOrNull(2)
    override fun getOldPrice() = content.unitPrice
    override fun getDescription() = content.productId

    override fun getLink() = (content.categories as List<String>?)?.getOrNull(3)
    override fun getModel() = (content.categories as List<String>?)?.getOrNull(0)
    override fun getSeller() = (content.categories as List<String>?)?.getOrNull(1)
    override fun getSource() = (content.categories as List<String>?)?.getOrNull(4)
}
