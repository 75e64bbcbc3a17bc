/*
 * Holds a page of launches with paging counts; every property takes its default when its JSON key
 * is missing.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LaunchesEntity(
    val id: Long = 0,
    val launches: List<LaunchEntity> = listOf(),
    val total: Int = 0,
    val offset: Int = 0,
    val count: Int = 0
)
