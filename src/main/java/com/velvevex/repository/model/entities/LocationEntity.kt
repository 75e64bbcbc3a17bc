/*
 * Holds a location with its pads; a missing pads key yields one default PadEntity, not an empty
 * list.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationEntity(
    val id: Long = 0,
    val name: String = "Default name",
    val pads: List<PadEntity> = listOf(PadEntity())
)
