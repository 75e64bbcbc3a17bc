/*
 * Holds one third-level category entry, serializable and parsed by Moshi; name and URL are
 * required.
 */
package com.velvevex.repository.model.entities.categories

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LayerThree(val name: String,
                 val cat: String?,
                 val id: String?,
                 val URL: String) : Serializable
