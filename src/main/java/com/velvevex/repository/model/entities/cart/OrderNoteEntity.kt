/*
 * Order note text block in which all three values are optional and default to null, and note can
 * be reassigned.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderNoteEntity(
    @Json(name = "desc")
    val desc: String? = null,

    @Json(name = "note")
    var note: String? = null,

    @Json(name = "ttl")
    val ttl: String? = null
)
