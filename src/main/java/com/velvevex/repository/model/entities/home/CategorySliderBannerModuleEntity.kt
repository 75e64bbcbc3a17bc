/*
 * Module entity whose type data is a slider banner wrapper, stored under JSON key tpDt.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategorySliderBannerModuleEntity(
    @Json(name = "tpDt") var typeData: CategorySliderBannerEntity,
) : BaseModuleEntity()
