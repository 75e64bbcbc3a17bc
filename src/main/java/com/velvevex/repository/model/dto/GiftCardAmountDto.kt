/*
 * Bundles a gift card number, amount, expiry and GiftCardBalancePoint with store and cart ids, all
 * of them nullable.
 */
package com.velvevex.repository.model.dto

import com.velvevex.repository.model.entities.checkout.GiftCardBalancePoint

data class GiftCardAmountDto(
    val storeId: String?,
    val cartId: String?,
    val cardNo: String?,
    val transactionAmount: Double?,
    val expireDate: Long?,
    val point: GiftCardBalancePoint?,
)
