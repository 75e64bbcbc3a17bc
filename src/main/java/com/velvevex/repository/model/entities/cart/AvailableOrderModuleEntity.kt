/*
 * A cart module whose JSON tpDt payload, an available-order entity, is held in typeData.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AvailableOrderModuleEntity(
    @Json(name = "tpDt")
    var typeData: AvailableOrderEntity,
) : CartModuleEntity()
