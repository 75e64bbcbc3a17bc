/*
 * Pad record; each of its four fields has a default for omitted keys.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PadEntity(
    val id: Long = 0,
    val name: String = "Default name",
    val lat: Long = 0,
    val long: Long = 0
)
