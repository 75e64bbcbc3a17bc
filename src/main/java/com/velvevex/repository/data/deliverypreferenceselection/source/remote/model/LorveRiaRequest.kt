/*
 * Request body carrying two required flags, serialized by Moshi's generated adapter.
 */
package com.velvevex.repository.data.deliverypreferenceselection.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both Booleans are non-null with no defaults, so parsing JSON that lacks either key fails.
 */
@JsonClass(generateAdapter = true)
data class LorveRiaRequest(
    @Json(name = "isRegistered") val isRegistered: Boolean,
    @Json(name = "isPickUp") val isPickUp: Boolean,
)
