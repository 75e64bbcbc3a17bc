/*
 * Module holding a SliderBannerEntity under key "tpDt", serialized by a generated Moshi adapter.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SliderBannerModuleEntity(
    @Json(name = "tpDt") var typeData: SliderBannerEntity
) : BaseModuleEntity() {
}
