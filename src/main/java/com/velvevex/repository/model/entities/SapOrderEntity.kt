/*
 * Wraps a single required order code that Moshi reads and writes as JSON.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SapOrderEntity(
    var code : String,
)
