/*
 * Groups refund details for a store, cart and barcode; every field is nullable, with no defaults.
 */
package com.velvevex.repository.model.dto

import com.velvevex.repository.model.entities.checkout.RefundBalancePoint

data class RefundAmountDto(
    val storeId: String?,
    val cartId: String?,
    val barcode: String?,
    val transactionAmount: Double?,
    val cheque: RefundBalancePoint?,
)
