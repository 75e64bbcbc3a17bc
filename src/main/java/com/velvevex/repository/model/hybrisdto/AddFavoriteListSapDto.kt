/*
 * Data naming a favorite list and its store id, bound to the JSON keys "name" and "storeId"
 * through Moshi.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddFavoriteListSapDto (
    @Json(name = "name") val name: String,
    @Json(name = "storeId") val storeId: String
)
