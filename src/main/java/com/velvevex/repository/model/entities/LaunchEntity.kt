package com.velvevex.repository.model.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys take these defaults; the start and end times come from "wsstamp" and "westamp".
 */
@JsonClass(generateAdapter = true)
data class LaunchEntity(
    val id: Long = 0,
    val name: String = "Default name",
    @Json(name = "wsstamp")
    val launchStartTime: Long = 0,
    @Json(name = "westamp")
    val launchEndTime: Long = 0,
    val location: LocationEntity = LocationEntity(),
    val rocket: RocketEntity = RocketEntity(),
    val missions: List<MissionEntity> = listOf()
)
