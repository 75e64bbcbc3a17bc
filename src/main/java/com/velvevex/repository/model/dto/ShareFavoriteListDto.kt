package com.velvevex.repository.model.dto

import i.l.a.k

/**
 * All four fields are required non-null strings, and their JSON keys match the property names
 * exactly.
 */
@k(generateAdapter = true)
data class ShareFavoriteListDto(
    val giftListId: String,
    val recipient: String,
    val storeId: String,
    val wishlistmessage: String
)
