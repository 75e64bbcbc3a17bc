/*
 * Holds the nullable "active" flag and "actUrl" string from JSON, defaulting to false and null.
 */
package com.velvevex.repository.model.entities.common.customurl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomUrlEntity(

    @Json(name = "active")
    val active: Boolean? = false,

    @Json(name = "actUrl")
    val actUrl: String? = null,
)
