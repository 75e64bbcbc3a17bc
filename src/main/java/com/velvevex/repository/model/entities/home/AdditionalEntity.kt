/*
 * Holds a single optional name read from or written to JSON.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalEntity(
    val name: String?
)
