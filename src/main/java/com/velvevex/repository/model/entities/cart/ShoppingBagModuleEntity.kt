/*
 * Cart module wrapping one shopping bag entry under the JSON key "tpDt".
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingBagModuleEntity(
    @Json(name = "tpDt") val typeData: ShoppingBagEntity
) : CartModuleEntity()
