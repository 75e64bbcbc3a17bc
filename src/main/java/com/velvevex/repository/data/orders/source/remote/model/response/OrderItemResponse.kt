/*
 * Models one order entry from a remote orders response as an immutable data class. The @Json names
 * map JSON keys onto properties, and three of them differ from the property names: thumbnail to
 * thumbnailUrl, price to totalPriceEntity, and storeLocation to location. Every property is
 * nullable.
 */
package com.velvevex.repository.data.orders.source.remote.model.response

import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter defaults to null, so a key missing from the JSON leaves that property null. The
 * adapter relies on this when it calls the defaults constructor.
 */
@JsonClass(generateAdapter = true)
data class OrderItemResponse(
    @Json(name = "orderCode") val orderCode: String? = null,
    @Json(name = "storeId") val storeId: String? = null,
    @Json(name = "orderDate") val orderDate: String? = null,
    @Json(name = "orderItemCount") val orderItemCount: Int? = null,
    @Json(name = "displayCount") val displayCount: String? = null,
    @Json(name = "statusDetails") val statusDetails: List<OrderStatusDetailItemResponse>? = null,
    @Json(name = "thumbnail") val thumbnailUrl: String? = null,
    @Json(name = "totalPrice") val totalPrice: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "price") val totalPriceEntity: PriceEntity? = null,
    @Json(name = "storeLocation") val location: LocationInfoResponse? = null,
    @Json(name = "deliveryMode") val deliveryMode: String? = null,
    @Json(name = "pickUpPoint") val pickUpPoint: String? = null
)
