/*
 * JSON model of a location; code falls back to an empty string when absent.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationDto(
    var code: String = "", var isShippingAddress: Boolean, var isBillingAddress: Boolean,
    var storeId: String
)
