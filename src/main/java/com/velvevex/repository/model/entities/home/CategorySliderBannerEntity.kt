/*
 * Wraps the list of banner items found under the JSON key sldBnr.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategorySliderBannerEntity(
    @Json(name = "sldBnr") val sliderBanner: List<BannerItemEntity>
)
