/*
 * Holds one required isStore flag, read and written by StorePickUpModeDtoJsonAdapter.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorePickUpModeDto(
    @Json(name = "isStore") val isStore: Boolean,
)
