/*
 * Holds one required cardToken string, written to JSON under that key.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteCreditCardDto(

	@Json(name = "cardToken")
	val cardToken: String
)
