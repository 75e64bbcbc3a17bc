/*
 * Module entity carrying a CategoryEntity as its type data under JSON key tpDt.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryModuleEntity(
    @Json(name = "tpDt") var typeData: CategoryEntity,
) : BaseModuleEntity()
