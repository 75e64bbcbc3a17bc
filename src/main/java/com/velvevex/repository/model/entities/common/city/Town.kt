/*
 * One town with its catalog and store identifiers, its names and a non-null list of district
 * strings.
 */
package com.velvevex.repository.model.entities.common.city

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Town(
    val catalogId: String,
    val districts: List<String>,
    val storeId: String,
    val townName: String,
    val storeName: String,
)
