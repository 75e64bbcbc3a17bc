/*
 * Holds the orders query sent as the JSON body; page goes out as currentPage, searchFilterQuery as
 * filterQuery, and status defaults to null.
 */
package com.velvevex.repository.data.orders.source.remote.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrdersRequest(
    @Json(name = "storeId")
    val storeId: String,
    @Json(name = "interval")
    val interval: String,
    @Json(name = "currentPage")
    val page: Int,
    @Json(name = "filterQuery")
    val searchFilterQuery: String,
    @Json(name = "status")
    val statusFilterValue: String? = null,
)
