/*
 * Request for one page of a store's wish list, with every field required.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WishListDetailDto(
  val storeId: String,
  val listId: String,
  val page: Int,
)
