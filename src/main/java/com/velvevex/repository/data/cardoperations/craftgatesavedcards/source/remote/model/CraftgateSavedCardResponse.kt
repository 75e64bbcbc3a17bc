/*
 * One saved card; with no @Json names, JSON keys must match the property names exactly, cartType
 * included, and missing keys stay null.
 */
package com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CraftgateSavedCardResponse(
    var bankName: String? = null,
    var bankShortName: String? = null,
    var cardNumber: String? = null,
    var bankCode: String? = null,
    var bin: String? = null,
    var cardToken: String? = null,
    var cartType: String? = null,
    var useThreeD: Boolean? = null,
    var isDebitCard: Boolean? = null,
)
