/*
 * Moshi model for one top-level category entry in the "L1" list. Every field is nullable and
 * defaults to null. Its nested list of LayerTwo items is read from the JSON key "L2".
 */
package com.velvevex.repository.data.categories.source.remote.model

import com.velvevex.repository.model.entities.categories.LayerTwo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryLayerOneResponse(
    val img: String? = null,

    val name: String? = null,

    val cat: String? = null,

    val id: String? = null,

    val sectionType: String? = null,

    @Json(name = "L2")
    val categoryLayerTwo: List<LayerTwo>? = null,

    val metaTitle: String? = null,

    val deepLink: String? = null
)
