package price

import com.velvevex.repository.model.entities.PriceEntity

/** The add-to-cart bar: the selected variant's price, its promotion text and whether it is in stock. */
data class CartQuantityState(
    val cartEvent: PriceEntity?,
    val initialQuantity: String?,
    val maxQuantity: Boolean?
)
