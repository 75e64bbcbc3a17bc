/*
 * Holds the module's SummaryEntity payload, read from the JSON key "tpDt", as a CartModuleEntity.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SummaryModuleEntity(
  @Json(name = "tpDt")
  val typeData: SummaryEntity,
) : CartModuleEntity()
