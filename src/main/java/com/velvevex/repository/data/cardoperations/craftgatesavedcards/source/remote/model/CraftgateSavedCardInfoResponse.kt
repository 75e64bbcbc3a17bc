/*
 * Holds five optional strings read from numbered JSON keys; each defaults to null, so a missing
 * key leaves its property null.
 */
package com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CraftgateSavedCardInfoResponse(
    @Json(name = "lidioPassTxt1") val savedCardConfirmationMessage: String? = null,
    @Json(name = "lidioPassTxt2") val termsOfServiceUrl: String? = null,
    @Json(name = "lidioPassTxt3") val privacyPolicyUrl: String? = null,
    @Json(name = "lidioPassTxt4") val savedCardActivationMessage: String? = null,
    @Json(name = "lidioPassTxt5") val savedCardInfoText: String? = null,
)
