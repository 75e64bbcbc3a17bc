/*
 * Holds two required flags, stored as the JSON booleans "isRegistered" and "isPickUp".
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryAreaDTO(
    val isRegistered: Boolean,
    val isPickUp: Boolean
)
