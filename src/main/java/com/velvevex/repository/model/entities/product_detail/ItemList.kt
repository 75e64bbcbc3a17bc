package com.velvevex.repository.model.entities.product_detail

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.velvevex.repository.model.entities.PriceEntity
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ItemList(
    @Json(name = "defAtt")
    val definingAttributes: DefiningAttributes?,
    @Json(name = "iId")
    val itemId: String?,
    var selected: Boolean?,
    // The item's own name, images, attributes, size table, delivery message and price, which the
    // product detail screen shows
    val name: String? = null,
    val mediaList: List<Media>? = null,
    val attributes: List<Attribute>? = null,
    val sizeTableUrl: String? = null,
    val deliveryMessageText: String? = null,
    @Json(name = "price")
    val priceFormat: PriceEntity? = null
) : Parcelable
