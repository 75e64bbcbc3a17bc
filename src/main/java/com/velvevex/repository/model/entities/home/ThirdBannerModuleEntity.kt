package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Template model for [ThirdBannerEntity].
 */
@JsonClass(generateAdapter = true)
data class ThirdBannerModuleEntity(
    @Json(name = "tpDt")
    var typeData: ThirdBannerEntity
) : BaseModuleEntity()
