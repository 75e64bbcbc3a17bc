/*
 * Module model holding a required TodaysOfferEntity, read and written under the JSON key "tpDt".
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TodaysOfferModuleEntity(
    @Json(name = "tpDt") var typeData: TodaysOfferEntity
) : BaseModuleEntity()
