/*
 * Moshi JSON body with required store id and cart id.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostCartItemCountDto(
    val storeId: String,
    val cartId: String
)
