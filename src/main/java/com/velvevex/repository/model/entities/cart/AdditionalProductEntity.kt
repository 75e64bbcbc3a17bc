/*
 * Three required strings, an image URL, a title and content, mapped to JSON by a generated
 * adapter.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalProductEntity(
    val imgUrl: String,
    val title: String,
    val content: String
)
