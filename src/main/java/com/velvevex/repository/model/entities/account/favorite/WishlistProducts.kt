/*
 * Holds one wishlist product as read from JSON by Moshi. Every property is nullable and defaults
 * to null, so a key that is absent from the payload yields null rather than a parse failure, and
 * callers must handle null for each field.
 */
package com.velvevex.repository.model.entities.account.favorite

import com.velvevex.repository.data.homeV2.source.remote.model.response.QuantityPickerPropertiesResponse
import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WishlistProducts(
    @Json(name = "productId") val productId: String? = null,
    @Json(name = "name") val productName: String? = null,
    @Json(name = "images") val imageList: List<String>? = null,
    @Json(name = "price") val price: PriceEntity? = null,
    @Json(name = "isQuantityPickerVisible") val isQuantityPickerVisible:Boolean?=null,
    @Json(name = "quantityPickerProperties") val quantityPickerProperties: QuantityPickerPropertiesResponse?=null,
    @Json(name = "promotions") val promotions: List<String>? = null,
    @Json(name = "categories") val categories: List<String>? = null,
    @Json(name = "shareUrl") val shareUrl: String? = null,
    @Json(name = "hasDiscount") val hasDiscount: Boolean? = null,
    @Json(name = "hasPromotion") val hasPromotion: Boolean? = null,
    @Json(name = "inStock") val inStock: Boolean? = null,
    @Json(name = "pricePromotionText") val pricePromotionText: String? = null,
    @Json(name = "plannedDeliveryInfo") val plannedDeliveryInfo: String?=null,
    @Json (name = "stock") val stock:Int?=null,
    @Json (name = "isInStock") val isInStock:Boolean?=null,
    @Json (name = "hasSizeVariant") val hasSizeVariant:Boolean?=null,
)
