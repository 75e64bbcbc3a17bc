/*
 * A city with its id, its name and a non-null list of Town entries.
 */
package com.velvevex.repository.model.entities.common.city

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class City(
    val cityId: String,
    val cityName: String,
    val towns: List<Town>,
)
