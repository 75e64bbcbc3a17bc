/*
 * Holds one breadcrumb entry as a name and a deeplink, each null unless supplied.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BreadCrumbResponse(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "deeplink")
    val deeplink: String? = null
)
