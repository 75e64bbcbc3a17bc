/*
 * Module entity wrapping exactly one SecondBannerEntity, read from and written to the JSON key
 * tpDt.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecondBannerModuleEntity(

    @Json(name = "tpDt")
    var typeData: SecondBannerEntity

) : BaseModuleEntity()
