/*
 * Holds one cargo tracking event whose three text fields all default to null when not given.
 */
package com.velvevex.repository.model.entities.account.order.cargotracking

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CargoEvent(
    val detail: String? = null,
    val eventDateAndTime: String? = null,
    val location: String? = null
)
