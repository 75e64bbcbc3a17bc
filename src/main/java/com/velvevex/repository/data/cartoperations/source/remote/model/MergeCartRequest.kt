/*
 * Holds a store id and two cart GUIDs as nullable strings; kioskGuid and currentCartGuid map to
 * the JSON keys oldGuid and newGuid.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MergeCartRequest(
    @Json(name = "storeId")
    val storeId: String? = null,
    @Json(name = "oldGuid")
    val kioskGuid: String? = null,
    @Json(name = "newGuid")
    val currentCartGuid: String? = null,
)
