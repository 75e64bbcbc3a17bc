/*
 * Carries an msisdn and a store id, both required, for JSON serialisation.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendSmsCodeDto(
    val msisdn: String,
    val storeId: String
)
