/*
 * Holds a product detail's fields for analytics with no defaults, so every argument must be
 * passed; defaultQuantity is the only non-null Int, while quantity and stock may be null.
 */
package app.analytics4

import com.velvevex.repository.model.entities.PriceEntity

data class ProductDetailAnalyticsModel(
  val productId: String?,
  val itemGroupId: String?,
  val itemSize2: String?,
  val image: String,
  val fullName: String?,
  val unitPrice: Double?,
  val unitBasePrice: Double?,
  val price: PriceEntity?,
  val pricePromotionText: String?,
  val brand: String?,
  val categories: List<String>?,
  val promotions: List<*>?,
  val selectedSizeVariantValue: String?,
  val selectedProductVariantValue: String?,
  val quantity: Int?,
  val defaultQuantity: Int,
  val unitType: String?,
  val stock: Int?,
  val deeplink: String?,
)
