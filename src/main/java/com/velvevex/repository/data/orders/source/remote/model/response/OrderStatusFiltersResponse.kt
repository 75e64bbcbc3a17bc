/*
 * Holds one name/value pair taken from the JSON keys of the same names; either is null when its
 * key is absent.
 */
package com.velvevex.repository.data.orders.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderStatusFiltersResponse(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "value")
    val value: String? = null,
)
