/*
 * Holds one product entry of a home widget's content as read from JSON, with each property bound
 * to its JSON key by @Json. Every property is nullable, so an absent or null key yields null
 * rather than a parse failure. Nested price, stamp, rating, quantity-picker and facet values are
 * parsed by their own response types.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.v2.productfacets.data.FacetResponse
import com.velvevex.repository.v2.productstamps.data.StampImageResponse
import com.velvevex.repository.v2.productstamps.data.StampTextResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds the adapter for this class, so the nullability and defaults
 * declared here decide what input it accepts. The JSON key promotions is read into
 * promotionResponses, so the key and the property name differ. Properties with a default of null
 * keep that default when their key is missing.
 */
@JsonClass(generateAdapter = true)
data class WidgetProductContentResponse(
    @Json(name = "categories")
    val categories: List<String>?,
    @Json(name = "colorCount")
    val colorCount: String?,
    @Json(name = "images")
    val images: List<String>?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "price")
    val price: PriceEntity?,
    @Json(name = "pricePromotionText")
    val pricePromotionText: String?,
    @Json(name = "productId")
    val productId: String?,
    @Json(name = "itemId")
    val itemId: String?,
    @Json(name = "promotions")
    val promotionResponses: List<String>?,
    @Json(name = "stampTexts")
    val stampTexts: List<StampTextResponse>? = null,
    @Json(name = "stampImages")
    val stampImages: List<StampImageResponse>? = null,
    @Json(name = "isQuantityPickerVisible")
    val isQuantityPickerVisible: Boolean?,
    @Json(name = "quantityPickerProperties")
    val quantityPickerProperties: QuantityPickerPropertiesResponse?,
    @Json(name = "rating")
    val rating: RatingResponse?,
    @Json(name = "unitPrice")
    val unitPrice: Double? = null,
    @Json(name = "unitBasePrice")
    val unitBasePrice: Double? = null,
    @Json(name = "brand")
    val brand: String? = null,
    @Json(name = "color")
    val color: String? = null,
    @Json(name = "size")
    val size: String? = null,
    @Json(name = "facets")
    val facets: List<FacetResponse>? = null
)
