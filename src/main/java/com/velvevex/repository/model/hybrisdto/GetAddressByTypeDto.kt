/*
 * Holds a store's address lookup by type, with an optional, mutable filterType.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAddressByTypeDto(
  val storeId: String,
  val type: String,
  var filterType: String? = null
)
