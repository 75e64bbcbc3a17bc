/*
 * Holds one product module with optional pagination, a category code and name read from the JSON
 * keys code and name, a description and product lists, each null when absent.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetPaginationResponse
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetProductContentResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZensaRioProductModuleResponse(
    @Json(name = "pagination") val pagination: WidgetPaginationResponse? = null,
    @Json(name = "code") val categoryCode: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "name") val categoryName: String? = null,
    @Json(name = "productLists") val productLists: List<WidgetProductContentResponse>? = null,
)
