package app.analytics2

import app.cart3.CartItem
import app.helpers.getQuantityLabel
import app.home.widget.FirebaseAnalyticsParams
import app.ui.helpers2.unbox
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderProduct
import com.velvevex.repository.model.enums.QuantityType

class CancelledProductItem(
    product: BrivaRelOrderProduct,
    params: FirebaseAnalyticsParams
) : CartItem {

    override val itemId = product.productId
    override val itemListId = params.itemListId
    override val sku = product.productName
    override val price = product.price?.promotionDiscount.unbox()
    override val color = params.itemDeliveryType
    override val size = params.searchTerm
    /**
     * Null when weightOfMeasure matches no QuantityType.
     */
    override var brand = QuantityType.fromString(product.weightOfMeasure)?.getQuantityLabel()
    override val weight = product.size
    override val category = product.color

    // Kilogram quantities are reported in grams
    override val quantity = product.quantity?.replace(",", ".")?.toDoubleOrNull().unbox()
        .let { quantity ->
            if (product.weightOfMeasure.uppercase() == QuantityType.KG.type)
                // The comma is swapped for a dot before parsing, so "1,5" with "kg" becomes 1.5 *
                // 1000 = 1500; the uppercase check lets lowercase units match.
                quantity * 1000
            else quantity
        }
        .toInt()

    override val index = params.index
    override val title = params.itemListName
    override val imageUrl = product.categories?.getOrNull(2)?.name
    override val oldPrice = product.unitPrice
    /**
     * These always return null for cancelled products.
     */
    override val description: String? get() = null
    override val barcode: String? get() = null
    override val unit: String? get() = null
    override val discount: Double? get() = null

    /**
     * Category names by fixed position; null past the end of the list or when categories is null.
     */
    override val link = product.categories?.getOrNull(3)?.name
    override val model = product.categories?.getOrNull(0)?.name
    override val seller = product.categories?.getOrNull(1)?.name
    override val source = product.categories?.getOrNull(4)?.name
    override val note = params.itemMarketType
}
