/*
 * Cart module holding gift wrap data read from the JSON key tpDt.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftWrapModuleEntity(
    @Json(name = "tpDt")
    val typeData: GiftWrapEntity,
) : CartModuleEntity()
