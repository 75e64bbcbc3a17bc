/*
 * Describes one top-level category node with a required name, optional strings and an optional L2
 * list of child nodes.
 */
package com.velvevex.repository.model.entities.categories

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Json(name = "L1")
@JsonClass(generateAdapter = true)
data class LayerOne(
    val img: String? = null,
    val name: String,
    val cat: String?,
    val id: String?,
    @Json(name = "L2")
    val layerTwo: List<LayerTwo>? = null,
    val metaTitle: String? = null
) : Serializable
