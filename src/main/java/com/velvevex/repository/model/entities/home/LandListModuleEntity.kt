package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wraps a LandListEntity under the JSON key "tpDt" as a module, and the wrapped list is required
 * and non-null.
 */
@JsonClass(generateAdapter = true)
data class LandListModuleEntity(
  @Json(name = "tpDt")
  var typeData: LandListEntity
) : BaseModuleEntity()
