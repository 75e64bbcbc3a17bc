package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One item line: all three fields are required; the quantity is text.
 */
@JsonClass(generateAdapter = true)
data class ILst(
    @Json(name = "cmt") val cmt: Boolean,
    @Json(name = "iId") val iId: String,
    @Json(name = "qty") val qty: String
)
