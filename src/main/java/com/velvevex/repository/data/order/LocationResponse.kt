/*
 * Describes a location whose five fields are all optional and default to null when absent.
 */
package com.velvevex.repository.data.order

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationResponse(
    val code: String? = null,
    val displayOrder: Int? = null,
    val expressDelivery: Boolean? = null,
    val name: String? = null,
    val type: String? = null
)
