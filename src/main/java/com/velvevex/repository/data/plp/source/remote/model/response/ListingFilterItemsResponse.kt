/*
 * Holds one selectable option of a listing filter as read from JSON; every property is nullable
 * and defaults to null when absent.
 */
package com.velvevex.repository.data.plp.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingFilterItemsResponse(
    @Json(name = "value")
    val value: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "selected")
    val selected: Boolean? = null,
    @Json(name = "count")
    val count: Int? = null
)
