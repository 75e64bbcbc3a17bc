/*
 * Holds an optional list of banner items under the JSON key sldBnr, null when absent.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecondBannerEntity(

    @Json(name = "sldBnr")
    val twoBanner: List<BannerItemEntity>? = null
)
