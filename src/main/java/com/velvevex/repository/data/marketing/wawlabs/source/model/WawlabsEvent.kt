/*
 * Event payload: device_os and type default to "android" and "addtocart", and url is the only
 * nullable field.
 */
package com.velvevex.repository.data.marketing.wawlabs.source.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WawlabsEvent(
    @Json(name = "device_os") val deviceOs: String = "android",
    @Json(name = "ga") val ga: String,
    @Json(name = "product_id") val productId: String,
    @Json(name = "type") val type: String = "addtocart",
    @Json(name = "url") val url: String? = null,
    @Json(name = "waw_keyword") val wawKeyword: String
)
