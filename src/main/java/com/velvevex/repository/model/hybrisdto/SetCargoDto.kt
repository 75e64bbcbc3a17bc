/*
 * Carries store and delivery-mode ids, plus an optional, mutable cart id.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetCargoDto(
    val storeId: String,
    val deliveryModeId: String,
    var cartId: String? = null
)
