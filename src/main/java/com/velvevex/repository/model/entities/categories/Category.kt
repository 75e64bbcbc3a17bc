/*
 * Pairs an untyped list with one LayerOne entry, and both fields are required in JSON.
 */
package com.velvevex.repository.model.entities.categories

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Category(
    val list: List<Any>,
    val layerOne: LayerOne
): Serializable
