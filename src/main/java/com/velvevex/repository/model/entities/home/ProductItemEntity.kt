/*
 * Defines the product item model that Moshi decodes from JSON, with short wire keys such as pId,
 * qty and uom renamed through @Json. It also defines a helper that picks and formats the starting
 * selected quantity. When an item is built, the default for selectedQuantity calls
 * setDefaultQuantity with the item's own quantity fields and the unit type parsed from uom. Fields
 * without @Json, such as isLiked and quantityInCart, have local defaults, and several of them are
 * var so they can be updated after decoding.
 */
package com.velvevex.repository.model.entities.home

import com.velvevex.repository.model.enums.QuantityType
import com.velvevex.repository.data.homeV2.source.remote.model.response.QuantityPickerPropertiesResponse
import com.velvevex.repository.domain.product.model.QuantityPickerProperties
import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.model.entities.product_detail.DefiningAttributes
import com.velvevex.repository.model.entities.product_detail.ItemCategory
import com.velvevex.repository.v2.embroiderysummary.data.EmbroideryInfoResponse
import com.velvevex.repository.v2.productfacets.domain.model.Facet
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Returns quantity when it is non-empty, otherwise minQuantity, formatted for the unit type. The
 * result is null when both are null or empty, or when the type is null.
 */
fun setDefaultQuantity(minQuantity: String?, quantity: String?, quantityType: QuantityType?): String? {
    val finalQuantity =
        if (!quantity.isNullOrEmpty()) quantity
        else minQuantity
    return when {
        finalQuantity.isNullOrEmpty() || quantityType == null -> null
        else ->
            when (quantityType) {
                // KG keeps a decimal form, so "2" becomes "2.0"; a value that is not a number
                // throws NumberFormatException.
                QuantityType.KG -> finalQuantity.toDouble().toString()
                // PIECE truncates toward zero, so "3.7" becomes 3.0, then 3, giving "3".
                QuantityType.PIECE -> finalQuantity.toDouble().toInt().toString()
            }
    }
}

/**
 * Most fields are nullable and default to null, so absent keys leave them null; isAvailable
 * defaults to true and freeGift to false. selectedQuantity is computed from earlier parameters at
 * construction: a non-empty quantity wins, then defaultQuantity, then minQuantity. For example,
 * qty "" and defQ "2", with a uom that yields PIECE, give "2". A selectedQuantity key present in
 * the JSON replaces this computed value.
 */
@JsonClass(generateAdapter = true)
data class ProductItemEntity(
    @Json(name = "actUrl") val actionUrl: String? = null,
    @Json(name = "btnTxt") val buttonTxt: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "partNo") val partNumber: String? = null,
    @Json(name = "price") val priceFormat: PriceEntity? = null,
    @Json(name = "pricePromotionText") val pricePromotionText: String? = null,
    @Json(name = "pId") val productId: String? = null,
    @Json(name = "iId") val itemId: String? = null,
    @Json(name = "tnail") val thumbnail: String? = null,
    @Json(name = "img") val imgUrl: String? = null,
    @Json(name = "vCount") val viewCount: String? = null,
    @Json(name = "qty") val quantity: String? = null,
    @Json(name = "maxQ") val maxQuantity: String? = null,
    @Json(name = "uniqueItemId") val uniqueItemId: String? = null,
    @Json(name = "minQ") val minQuantity: String? = null,
    @Json(name = "ordItemId") val orderItemId: String? = null,
    @Json(name = "entryNumber") val entryNumber: String? = null,
    @Json(name = "entryId") val entryId: String? = null,
    @Json(name = "uom") val qtype: String? = null,
    @Json(name = "ctgName") val categoryName: String? = null,
    @Json(name = "srchTerm") val searchTerm: String? = null,
    @Json(name = "clrLst") val colorList: List<String>? = null,
    @Json(name = "alt") var alternative: Boolean? = null,
    @Json(name = "shoppingBagMessage") val shoppingBagMessage: String? = null,
    @Json(name = "isAvailable") var isAvailable: Boolean? = true,
    @Json(name = "clrCt") val colorCount: String? = null,
    @Json(name = "descAtt") val descriptionAttribute: List<AdditionalEntity>? = null,
    @Json(name = "defAtt") val definingAttributes: DefiningAttributes? = null,
    @Json(name = "wlItemId") val wlItemId: String? = null,
    @Json(name = "qMul") val quantityMultiple: String? = null,
    @Json(name = "stk") val stock: String? = null,
    @Json(name = "proms") val promotions: List<AdditionalEntity>? = null,
    @Json(name = "defQ") val defaultQuantity: String? = null,
    @Json(name = "isNew") val isNew: Boolean? = null,
    @Json(name = "category") val categoryList: List<ItemCategory>? = null,
    @Json(name = "unitPrice") val unitPrice: Double? = null,
    @Json(name = "unitBasePrice") val unitBasePrice: Double? = null,
    @Json(name = "facets") val facets: List<Facet>? = null,
    @Json(name = "deliveryDate") val deliveryDate: String? = null,
    @Json(name = "deliveryType") val deliveryType: String? = null,
    @Json(name = "deepLink") val deeplink: String? = null,
    @Json(name = "quantityPickerProperties") var quantityPickerPropertiesResponse: QuantityPickerPropertiesResponse? = null,
    @Json(name = "pickUpStore") val pickUpStore: String? = null,
    @Json(name = "isFreeGift") val freeGift: Boolean = false,
    @Json(name = "freeGiftMessage") val freeGiftMessage: String? = null,
    @Json(name = "selected") val selected: Boolean? = null,
    @Json(name = "brand") val brand: String? = null,
    @Json(name = "embroideryInfo") val embroideryInfoResponse: EmbroideryInfoResponse? = null,
    val isBag: Boolean? = null,
    var isLiked: Boolean = false,
    // Starts from the default (or minimum) quantity, falling back to the current quantity and unit type
    var selectedQuantity: String? = setDefaultQuantity(
        defaultQuantity ?: minQuantity,
        quantity,
        QuantityType.fromString(qtype)
    ),
    var quantityPickerPropertiesModel: QuantityPickerProperties? = null,
    var quantityInCart: Int? = 0
)
