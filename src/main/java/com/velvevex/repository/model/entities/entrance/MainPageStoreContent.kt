/*
 * Store section of the entrance page: four required strings and a required list of strings.
 */
package com.velvevex.repository.model.entities.entrance

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainPageStoreContent(
    val storeContent1: String,
    val storeContent2: List<String>,
    val storeHeading1: String,
    val storeHeading2: String,
    val storeImageUrl: String
)
