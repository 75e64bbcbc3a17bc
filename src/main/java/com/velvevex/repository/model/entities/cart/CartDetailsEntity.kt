/*
 * A cart details payload with an optional module list under ohmodule and an optional summary under
 * sum.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartDetailsEntity(
    @Json(name = "ohmodule")
    val modules: List<CartModuleEntity>?,
    @Json(name = "sum")
    val summary: SummaryEntity?,
)
