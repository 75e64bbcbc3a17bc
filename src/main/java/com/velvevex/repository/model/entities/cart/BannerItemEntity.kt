/*
 * Holds one banner item read from JSON with Moshi, mapping short wire keys such as prm, txt, img
 * and bnrTxt to descriptive property names. Its generated adapter parses and writes these keys in
 * the order declared here.
 */
package com.velvevex.repository.model.entities.cart

import com.velvevex.repository.data.homeV2.source.remote.model.response.QuantityPickerPropertiesResponse
import com.velvevex.repository.domain.widgets.model.Facets
import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parameters without a default (price, itemId, url, itemName, background) must always be passed.
 * Only background is non-null, so JSON that lacks it or holds null there is rejected.
 */
@JsonClass(generateAdapter = true)
data class BannerItemEntity(
    @Json(name = "price") val price: PriceEntity?,
    @Json(name = "unitPrice") val unitPrice: Double? = null,
    @Json(name = "unitBasePrice") val unitBasePrice: Double? = null,
    @Json(name = "facets") val facets: List<Facets>? = null,
    @Json(name = "size") val size: String? = null,
    @Json(name = "color") val color: String? = null,
    @Json(name = "baseProduct") val baseProductId: String? = null,
    @Json(name = "quantityPickerProperties") val quantityPickerProperties: QuantityPickerPropertiesResponse? = null,
    @Json(name = "brand") val brand: String? = null,
    @Json(name = "categories") val categories: List<String>? = null,
    @Json(name = "img") val imageUrl: String? = null,
    @Json(name = "prm") val itemId: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "bnrTxt") val bannerText: String? = null,
    @Json(name = "txt") val itemName: String?,
    @Json(name = "uom") val uom: String? = null,
    @Json(name = "background") val background: String,
)
