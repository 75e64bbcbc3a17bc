/*
 * Holds a store id and a pick-up flag, both required in JSON.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeSlotDto (
    val storeId: String,
    val pickUp: Boolean,
)
