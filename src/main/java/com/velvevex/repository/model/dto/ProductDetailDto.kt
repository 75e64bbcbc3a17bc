/*
 * A product lookup request that carries product and store ids.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetailDto(
  val productId : String,
  val storeId: String
)
