/*
 * Module entity wrapping exactly one RecommendationEntity, read from and written to the JSON key
 * tpDt.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationModuleEntity(

    @Json(name = "tpDt")
    var typeData: RecommendationEntity

) : BaseModuleEntity()
