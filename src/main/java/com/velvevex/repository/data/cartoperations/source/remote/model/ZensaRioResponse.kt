/*
 * Holds a nullable title, product count and list of ZensaRioProductModuleResponse items, each read
 * from the JSON key of the same name.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZensaRioResponse(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "productCount")
    val productCount: Int? = null,
    @Json(name = "products")
    val products: List<ZensaRioProductModuleResponse>? = null,
)
