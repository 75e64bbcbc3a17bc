/*
 * Holds the six optional text fields of a listing's meta category as Moshi reads them from JSON;
 * every property defaults to null, so any missing key leaves its field null.
 */
package com.velvevex.repository.data.plp.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingMetaCategoryResponse(
    @Json(name = "code")
    val code: String? = null,

    @Json(name = "customUrl")
    val customUrl: String? = null,

    @Json(name = "metaDescription")
    val metaDescription: String? = null,

    @Json(name = "metaTitle")
    val metaTitle: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "url")
    val url: String? = null,

    )
