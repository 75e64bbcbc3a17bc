/*
 * Response holding a nullable address list and a nullable list of info texts, both decoded by
 * Moshi.
 */
package com.velvevex.repository.data.deliverypreferenceselection.source.remote.model

import com.velvevex.repository.model.entities.account.address.Address
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The lorveRiaInfoTexts property reads the JSON key infoTexts; a missing or null key gives null
 * rather than an empty list.
 */
@JsonClass(generateAdapter = true)
data class LorveRiaResponse(
    @Json(name = "addressList")
    val addressList: List<Address>?,
    @Json(name = "infoTexts")
    val lorveRiaInfoTexts: List<LorveRiaInfoTextResponse>?,
)
