/*
 * Holds one cart item's fields for analytics; only defaultQuantity and stock have defaults, both
 * null, so every other argument must be passed.
 */
package app.analytics4

import com.velvevex.repository.model.entities.PriceEntity

data class CartItemAnalyticsModel(
  val productId: String,
  val image: String,
  val fullName: String,
  val price: PriceEntity?,
  val pricePromotionText: String?,
  val categories: List<String>?,
  val brand: String,
  val promotions: List<*>?,
  val defaultQuantity: Int? = null,
  val unitType: String?,
  val selectedSizeVariantValue: String?,
  val selectedProductVariantValue: String?,
  val stock: Int? = null,
  val deeplink: String
)
