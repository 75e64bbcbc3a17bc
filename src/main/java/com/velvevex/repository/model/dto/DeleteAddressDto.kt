/*
 * Carries one address id as a single-field JSON request body for Moshi.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteAddressDto(
    val addressId: String
)
