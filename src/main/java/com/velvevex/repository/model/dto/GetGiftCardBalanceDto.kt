/*
 * Gift card number and password with store and cart ids; all nullable.
 */
package com.velvevex.repository.model.dto

data class GetGiftCardBalanceDto(
    val storeId: String?,
    val cartId: String?,
    val cardNo: String?,
    val password: String?
)
