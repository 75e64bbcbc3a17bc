/*
 * Groups one bank's installment entries from JSON: clr and img default to null when absent, while
 * bank and ins are required.
 */
package com.velvevex.repository.model.entities.installment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstallmentOptionsEntity(
    @Json(name = "bank") val bank: String,
    @Json(name = "clr") val clr: String? = null,
    @Json(name = "img") val img: String? = null,
    @Json(name = "ins") val ins: List<InstallmentEntity>
)
