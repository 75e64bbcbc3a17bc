/*
 * Holds one optional name value that Moshi's generated adapter reads from JSON.
 */
package com.velvevex.repository.model.entities.listing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalEntity(
    val name: String?
)
