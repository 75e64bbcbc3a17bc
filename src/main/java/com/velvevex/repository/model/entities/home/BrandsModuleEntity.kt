/*
 * Holds one brands module whose payload is read from the JSON key tpDt.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandsModuleEntity(
        @Json(name = "tpDt")
        var typeData: BrandsEntity
) : BaseModuleEntity()
