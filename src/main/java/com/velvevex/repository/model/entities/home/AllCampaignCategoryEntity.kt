/*
 * Holds one campaign category from JSON with name, meta title and count, all nullable; selected is
 * a mutable flag that starts false.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllCampaignCategoryEntity(
    @Json(name = "category")
    val category: String? = null,
    @Json(name = "metaTitle")
    val metaTitle: String? = null,
    @Json(name = "count")
    val count: Int? = null,
    var selected: Boolean = false
)
