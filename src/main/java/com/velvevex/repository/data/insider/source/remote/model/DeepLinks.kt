/*
 * Holds one optional deep link string, null when absent.
 */
package com.velvevex.repository.data.insider.source.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeepLinks(
    val deeplink: String? = null,
)
