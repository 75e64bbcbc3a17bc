/*
 * Holds two optional strings, aboutMasterpass and termsAndConditions, each read from a JSON key of
 * the same name and defaulting to null.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutMasterPassLinksResponse(
    @Json(name = "aboutMasterpass") val aboutMasterpass: String? = null,
    @Json(name = "termsAndConditions") val termsAndConditions: String? = null,
)
