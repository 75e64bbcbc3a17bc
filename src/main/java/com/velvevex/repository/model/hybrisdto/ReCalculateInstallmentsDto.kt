/*
 * Holds four required strings; reward points are kept as text, not a number.
 */
package com.velvevex.repository.model.hybrisdto

data class ReCalculateInstallmentsDto(
  val cardNumber: String,
  val cartId: String,
  val rewardPoints: String,
  val storeId: String
)
