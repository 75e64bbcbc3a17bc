package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Template model for [ThreeBannerEntity].
 */
@JsonClass(generateAdapter = true)
data class ThreeBannerModuleEntity(
    @Json(name = "tpDt")
    var typeData: ThreeBannerEntity
) : BaseModuleEntity()
