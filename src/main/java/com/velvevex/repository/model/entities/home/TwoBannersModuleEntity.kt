/*
 * Wraps a TwoBannersEntity, read from key tpDt, as a BaseModuleEntity subtype.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TwoBannersModuleEntity(
    @Json(name = "tpDt")
    var typeData: TwoBannersEntity
) : BaseModuleEntity()
