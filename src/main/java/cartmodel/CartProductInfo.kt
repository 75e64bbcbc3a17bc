package cartmodel

import com.velvevex.repository.model.entities.PriceEntity

/** The product page's product as a cart line, for the trackers: its codes, texts, selected variant's prices and quantities. */
data class CartProductInfo(
    val productCode: String,
    val variantCode: String?,
    val tags: String?,
    val image: String,
    val description: String,
    val price: Double?,
    val listPrice: Double?,
    val priceEntity: PriceEntity?,
    val priceText: String,
    val brand: String,
    val categories: List<String>,
    val notices: List<String>,
    val attributeValue: String,
    val variantValue: String,
    val addedQuantity: Int,
    val defaultQuantity: Int,
    val unitType: String,
    val stock: Int,
    val sellerName: String
)
