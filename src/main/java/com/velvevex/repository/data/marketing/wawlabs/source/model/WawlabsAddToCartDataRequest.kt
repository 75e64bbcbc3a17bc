/*
 * Request body for an add-to-cart event: the event details plus a uid, both required.
 */
package com.velvevex.repository.data.marketing.wawlabs.source.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WawlabsAddToCartDataRequest(
    @Json(name = "event") val event: WawlabsEvent,
    @Json(name = "uid") val uid: String
)
