/*
 * Holds one order as a Moshi-mapped record. OrderJsonAdapter reads and writes it, requiring every
 * non-null property and letting storeId, location, deliveryMode and pickUpPoint be absent or null.
 */
package com.velvevex.repository.model.entities.account.order.ordermain

import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Order(
    @Json(name = "orderCode") val orderCode: String,
    @Json(name = "storeId") val storeId: String?,
    @Json(name = "orderDate") val orderDate: String,
    @Json(name = "orderItemCount") val orderItemCount: Int,
    @Json(name = "displayCount") val displayCount: String,
    @Json(name = "statusDetails") val statusDetails: List<StatusDetail>,
    @Json(name = "thumbnail") val thumbnail: String,
    @Json(name = "totalPrice") val totalPrice: String,
    @Json(name = "price") val totalPriceEntity: PriceEntity,
    @Json(name = "storeLocation") val location: LocationInfoResponse?,
    @Json(name = "deliveryMode") val deliveryMode: String?,
    @Json(name = "pickUpPoint") val pickUpPoint: String?
)
