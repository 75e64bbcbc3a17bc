/*
 * Adapts a cancelled or returned order product, plus shared analytics list params, into the
 * CartItem shape. Product fields and params fill the interface slots, even where slot names
 * differ, such as getSku returning the product name and getColor returning the delivery type. Most
 * getters read the source objects on each call. quantityType is the exception: it is computed
 * once, when the object is built.
 */
package app.analytics2

import app.cart3.CartItem
import app.helpers.getQuantityLabel
import app.home.widget.FirebaseAnalyticsParams
import numbers.orZero
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderProduct
import com.velvevex.repository.model.enums.QuantityType

class CancelledProductItem(
    private val product: BrivaRelOrderProduct,
    private val params: FirebaseAnalyticsParams
) : CartItem {

    override fun getItemId() = product.productId
    override fun getTag() = params.itemListId
    override fun getSku() = product.productName
    override fun getPrice() = product.price?.promotionDiscount.orZero()
    override fun getColor() = params.itemDeliveryType
    override fun getSize() = params.searchTerm
    /**
     * Label computed once at construction; a weightOfMeasure that QuantityType.fromString does not
     * resolve leaves it null.
     */
    var quantityType = QuantityType.fromString(product.weightOfMeasure)?.getQuantityLabel()
    override fun getBrand() = quantityType
    override fun getWeight() = product.size
    override fun getCategory() = product.color

    // Kilogram quantities are reported in grams
    override fun getQuantity() = product.quantity.replace(",", ".").toDoubleOrNull().orZero()
        .let { quantity ->
            if (product.weightOfMeasure.uppercase() == QuantityType.KG.type)
                // Example: quantity "1,5" with unit "kg" becomes "1.5", then 1.5, then 1500 grams.
                // The final toInt truncates, so "0,0005" kg gives 0.5 and then 0.
                quantity * 1000
            else quantity
        }
        .toInt()

    override fun getIndex() = params.index
    override fun getTitle() = params.itemListName
    /**
     * categories is read by position: 0 model, 1 seller, 2 image URL, 3 link, 4 source. getOrNull
     * returns null when the list is shorter.
     */
    override fun getImageUrl() = product.categories?.getOrNull(2)?.name
    override fun getOldPrice() = product.unitPrice
    override fun getDescription(): String? = null
    override fun getBarcode(): String? = null
    override fun getUnit(): String? = null
    override fun getDiscount(): Double? = null

    override fun getLink() = product.categories?.getOrNull(3)?.name
    override fun getModel() = product.categories?.getOrNull(0)?.name
    override fun getSeller() = product.categories?.getOrNull(1)?.name
    override fun getSource() = product.categories?.getOrNull(4)?.name
    override fun getNote() = params.itemMarketType
}
