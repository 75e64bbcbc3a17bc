/*
 * Immutable JSON payload of four required strings, read and written by its generated Moshi
 * adapter.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardInfoDto(
    val cardNumber: String,
    val cartId: String,
    val storeId: String,
    val pickUpStore: String
)
