/*
 * Describes one category item, whose JSON keys are short names, and which carries a selection flag
 * that defaults to false.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryItemEntity(
        @Json(name = "actUrl")
        val actionUrl: String,
        @Json(name = "unqId")
        val id: String?,
        @Json(name = "idtf")
        val identifier: String?,
        @Json(name = "name")
        val name: String,
        @Json(name = "tnail")
        val thumbnail: String? = null,
        var isSelected: Boolean = false
)
