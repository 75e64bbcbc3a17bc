/*
 * Plain holder of four strings, of which only cardFamily may be null.
 */
package com.velvevex.repository.model.hybrisdto

data class SetPaymentOptionsDto(
    val cardFamily: String?,
    val cartId: String,
    val code: String,
    val storeId: String,
)
