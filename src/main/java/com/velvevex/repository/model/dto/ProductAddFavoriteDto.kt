package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

/**
 * A favorite-list request in which storeId is mutable and may be omitted from JSON.
 */
@JsonClass(generateAdapter = true)
data class ProductAddFavoriteDto(
  val listId : String,
  val productId : String,
  var storeId: String = ""
)
