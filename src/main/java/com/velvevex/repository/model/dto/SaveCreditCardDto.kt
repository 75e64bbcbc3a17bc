/*
 * Card-save request with six nullable fields, so any of them may be absent or null and the object
 * still builds.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveCreditCardDto(
    @Json(name = "otp") val otp: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "cardHolderName") val cardHolderName: String?,
    @Json(name = "cardNumber") val cardNumber: String?,
    @Json(name = "lastMonth") val lastMonth: Int?,
    @Json(name = "lastYear") val lastYear: Int?
)
