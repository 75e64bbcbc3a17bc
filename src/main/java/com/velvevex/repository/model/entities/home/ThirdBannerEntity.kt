/*
 * Holds a list of BannerItemEntity under JSON key "sldBnr", with a generated Moshi adapter.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThirdBannerEntity(
    @Json(name = "sldBnr") val thirdBanner: List<BannerItemEntity>
)
