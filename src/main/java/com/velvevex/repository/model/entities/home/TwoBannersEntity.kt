/*
 * Holds the slider banner list that JSON carries under the key sldBnr.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TwoBannersEntity(

    @Json(name = "sldBnr")
    val sliderBanner: List<BannerItemEntity>
)
