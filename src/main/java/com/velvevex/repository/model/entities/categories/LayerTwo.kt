/*
 * Holds a second-level category entry with the same four fields as LayerThree, plus an optional
 * list of LayerThree children read from the JSON key L3.
 */
package com.velvevex.repository.model.entities.categories

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Json(name = "L2")
data class LayerTwo(val name: String,
               val cat: String?,
               val id: String?,
               val URL: String,
               @Json(name = "L3") val LayerThree: List<LayerThree>?) : Serializable
