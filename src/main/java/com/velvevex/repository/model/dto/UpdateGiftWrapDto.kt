package com.velvevex.repository.model.dto

import i.l.a.i_2
import i.l.a.k

/**
 * message is read and written under the JSON key msg. The other keys equal their property names.
 */
@k(generateAdapter = true)
data class UpdateGiftWrapDto(
    @i_2(name = "msg") val message: String,
    @i_2(name = "orderItems") val orderItems: List<String>,
    @i_2(name = "storeId") val storeId: String
)
