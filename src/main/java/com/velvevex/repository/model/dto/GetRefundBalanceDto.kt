/*
 * Carries store, cart and barcode identifiers together; every field may be null.
 */
package com.velvevex.repository.model.dto

data class GetRefundBalanceDto(
    val storeId: String?,
    val cartId: String?,
    val barcode: String?
)
