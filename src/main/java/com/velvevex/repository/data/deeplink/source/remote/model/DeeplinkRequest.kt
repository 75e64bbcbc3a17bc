/*
 * JSON body pairing a web URL with a store id.
 */
package com.velvevex.repository.data.deeplink.source.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeeplinkRequest(
    val url: String,
    val storeId: String,
)
