/*
 * Holds the body of a search request for Moshi under snake_case keys; the OS field defaults to
 * "android" and url is optional, defaulting to null.
 */
package com.velvevex.repository.data.marketing.wawlabs.source.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WawlabsSearchDataRequest(
    @Json(name = "device_os") val deviceOs: String = "android",
    @Json(name = "enter_search") val enterSearch: String,
    @Json(name = "ga") val ga: String,
    @Json(name = "uid") val uid: String,
    @Json(name = "url") val url: String? = null
)
