/*
 * Holds the optional card, installment, gift card and reward point fields for starting a purchase;
 * every property is nullable and defaults to null except appliedGiftCardTotalPrice, which defaults
 * to 0.0.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitMasterPassPurchaseRequest(

    val accountAliasName: String? = null,

    val appliedGiftCardTotalPrice: Double? = 0.0,

    val cardName: String? = null,

    val cardNumber: String? = null,

    val cardType: String? = null,

    val cartId: String? = null,

    val cvv: String? = null,

    val expiryMonth: String? = null,

    val expiryYear: String? = null,

    val installmentCount: Int? = null,

    val msisdn: String? = null,

    val selectedCard: String? = null,

    val storeId: String? = null,

    val usedRewardPoints: String? = null,

    val rtaPan: String? = null,
)
