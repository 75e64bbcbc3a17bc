/*
 * Describes a product detail request body in which device_os defaults to "android" and url
 * defaults to null, while ga, product_id, uid and waw_keyword must be supplied.
 */
package com.velvevex.repository.data.marketing.wawlabs.source.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WawlabsProductDetailDataRequest(
    @Json(name = "device_os")
    val deviceOs: String = "android",
    @Json(name = "ga")
    val ga: String,
    @Json(name = "product_id")
    val productId: String,
    @Json(name = "uid")
    val uid: String,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "waw_keyword")
    val wawKeyword: String,
)
