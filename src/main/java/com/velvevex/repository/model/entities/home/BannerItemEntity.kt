/*
 * Holds one banner entry that Moshi decodes from short keys such as btnTxt and img. All nine
 * properties are nullable, and six of them default to null when their key is absent.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerItemEntity(
    @Json(name = "btnTxt") val buttonText: String? = null,
    @Json(name = "bnrTxt") val bannerText: String? = null,
    @Json(name = "img") val img: String?,
    @Json(name = "prm") val prm: String? = null,
    @Json(name = "category") val categoryList: List<String>? = null,
    @Json(name = "actUrl") val actUrl: String?,
    @Json(name = "linkName") val linkNameList: List<String>? = null,
    @Json(name = "url") val url: String?,
    @Json(name = "txt") val txt: String? = null,

    )
