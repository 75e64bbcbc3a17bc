/*
 * Four non-null strings; ShareFavoriteListDtoJsonAdapter uses each property name unchanged as its
 * JSON key.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareFavoriteListDto(
    val giftListId: String,
    val recipient: String,
    val storeId: String,
    val wishlistmessage: String
)
