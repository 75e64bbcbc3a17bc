package com.velvevex.repository.model.dto

import i.l.a.i_2

/**
 * orderId and storeId are non-null Strings without defaults, so both are required.
 */
@i.l.a.k(generateAdapter = true)
data class DeleteGiftWrapDto(
    @i_2(name = "orderId") val orderId: String,
    @i_2(name = "storeId") val storeId: String
)
