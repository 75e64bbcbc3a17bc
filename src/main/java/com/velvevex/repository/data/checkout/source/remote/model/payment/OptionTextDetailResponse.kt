/*
 * Holds a title and a list of option strings, both defaulting to null when their key is absent.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionTextDetailResponse(
    @param:Json(name = "optionTexts")
    val optionTexts: List<String>? = null,
    @param:Json(name = "title")
    val title: String? = null
)
