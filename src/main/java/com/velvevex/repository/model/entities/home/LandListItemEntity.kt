/*
 * Holds one land list entry made of three optional strings, each mapped from a short JSON key by
 * @Json.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LandListItemEntity(
  @Json(name = "nm")
  val name: String?,
  @Json(name = "url")
  val actionUrl: String?,
  @Json(name = "key")
  val key: String?
)
