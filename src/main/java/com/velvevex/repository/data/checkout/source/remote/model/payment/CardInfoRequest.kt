/*
 * Request body with card number, cart, store and pick-up store strings, plus reward points that
 * default to null.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardInfoRequest(
    val cardNumber: String,
    val cartId: String,
    val storeId: String,
    val pickUpStore: String,
    val rewardPoints: String? = null,
)
