/*
 * Holds a card-on-delivery payment request with four required strings and an optional pickUpStore.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditCardOnDeliveryDto (
  val code: String,
  val cartId: String,
  val paymentMethod: String,
  val storeId: String,
  val pickUpStore: String? = null
)
