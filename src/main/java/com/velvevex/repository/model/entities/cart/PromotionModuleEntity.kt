/*
 * A cart module subtype that carries a PromotionEntity read from JSON key tpDt.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PromotionModuleEntity(
    @Json(name = "tpDt")
    val typeData: PromotionEntity
) : CartModuleEntity()
