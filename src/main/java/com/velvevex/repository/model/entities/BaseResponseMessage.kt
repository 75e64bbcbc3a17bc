/*
 * Holds four nullable text fields describing a response message, all optional.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponseMessage(
    val content: String?,
    val title: String?,
    val type: String?,
    val action: String?
)
