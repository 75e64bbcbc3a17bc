/*
 * Home module whose type data, read from JSON key tpDt, holds an info banner.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InfoBannerModuleEntity(
    @Json(name = "tpDt")
    val typeData: InfoBannerEntity
) : BaseModuleEntity()
