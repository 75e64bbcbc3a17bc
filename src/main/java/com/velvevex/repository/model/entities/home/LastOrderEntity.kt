/*
 * Describes a previous order: a required id, an optional title that defaults to null, and the
 * order's required product items.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LastOrderEntity(
  val orderId: String,
  val title: String? = null,
  val lastOrderItems: List<ProductItemEntity>
)
