/*
 * Decodes a product-detail JSON payload into one immutable Kotlin data class whose fields are all
 * nullable. Moshi reads each JSON key named in an @Json annotation into its property. Nested
 * objects and lists become response types from the home, facet, stamp and local packages, each
 * decoded by its own adapter. The class holds no logic, so any code that reads it must handle null
 * for every field.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response

import com.velvevex.repository.data.homeV2.source.remote.model.response.QuantityPickerPropertiesResponse
import com.velvevex.repository.data.homeV2.source.remote.model.response.RatingResponse
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetResponse
import com.velvevex.repository.v2.productfacets.data.FacetResponse
import com.velvevex.repository.v2.productstamps.data.StampImageResponse
import com.velvevex.repository.v2.productstamps.data.StampTextResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi builds this adapter at compile time, so the class must stay a
 * Kotlin class with constructor properties. A key missing from the JSON takes the constructor
 * default, and a key sent as an explicit JSON null sets the property to null. For example,
 * embroideryEligible is false when the key is absent but null when the payload sends null. Several
 * property names differ from their JSON keys, such as ratingResponse for "rating" and deeplink for
 * "deepLink". Renaming a property keeps parsing intact, but changing a name string breaks the
 * match for that field.
 */
@JsonClass(generateAdapter = true)
data class ProductResponse(
    @Json(name = "productId") val productId: String? = null,
    @Json(name = "images") val images: List<String>? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "fullName") val fullName: String? = null,
    @Json(name = "rating") val ratingResponse: RatingResponse? = null,
    @Json(name = "brand") val brand: String? = null,
    @Json(name = "brandUrl") val brandUrl: String? = null,
    @Json(name = "productVariants") val productVariants: List<ProductVariantItemResponse>? = null,
    @Json(name = "installmentOptionsInfoText") val installmentOptionsInfoText: String? = null,
    @Json(name = "breadCrumbs") val breadCrumbsResponse: List<BreadCrumbResponse>? = null,
    @Json(name = "videoUrl") val videoUrl: String? = null,
    @Json(name = "facets") val facets: List<FacetResponse>? = null,
    @Json(name = "promotions") val promotions: List<PromotionResponse>? = null,
    @Json(name = "hasInstallment") val hasInstallment: Boolean? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "descriptionPreview") val descriptionPreview: String? = null,
    @Json(name = "deliveryOrReturnConditions") val deliveryOrReturnConditions: String? = null,
    @Json(name = "sizeChartUrl") val sizeChartUrl: String? = null,
    @Json(name = "stampTexts") val stampTexts: List<StampTextResponse>? = null,
    @Json(name = "stampImages") val stampImages: List<StampImageResponse>? = null,
    @Json(name = "estimatedShipmentDate") val estimatedShipmentDate: String? = null,
    @Json(name = "estimatedPickupDate") val estimatedPickupDateText: String? = null,
    @Json(name = "estimatedPickupTimeText") val estimatedPickupTimeText: String? = null,
    @Json(name = "badges") val badges: List<ProductBadgeResponse>? = null,
    @Json(name = "productionPlace") val productionPlace: String? = null,
    @Json(name = "quantityPickerProperties") val quantityPickerProperties: QuantityPickerPropertiesResponse? = null,
    @Json(name = "isQuantityPickerVisible") val isQuantityPickerVisible: Boolean? = null,
    @Json(name = "priceUpdateDate") val priceUpdateDate: String? = null,
    @Json(name = "madeInTurkeyImageUrl") val madeInTurkeyImageUrl: String? = null,
    @Json(name = "categories") val categories: List<String>? = null,
    @Json(name = "metaTitle") val metaTitle: String? = null,
    @Json(name = "shareUrl") val shareUrl: String? = null,
    @Json(name = "deepLink") val deeplink: String? = null,
    @Json(name = "plannedDeliveryInfo") val plannedDeliveryInfo: String? = null,
    @Json(name = "isPickUpEnable") val isPickUpEnable: Boolean? = null,
    @Json(name = "isReviewsActive") val isReviewsActive: Boolean? = null,
    @Json(name = "widgets") val widgets: List<WidgetResponse>? = null,
    @Json(name = "isShowSizeChart") val isShowSizeChart: Boolean? = null,
    @Json(name = "embroideryEligible") val embroideryEligible: Boolean? = false,
)
