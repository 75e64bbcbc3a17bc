/*
 * Holds one tracking entry with a required title and an optional description.
 */
package com.velvevex.repository.model.entities.account.order.cargotracking

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CargoTrackingInfo(
  val desc: String?,
  val title: String
)
