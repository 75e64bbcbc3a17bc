/*
 * Holds an optional otp and phoneNumber; either may be null or absent in JSON.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RetrieveCardDto(

	@Json(name ="otp")
	val otp: String?,

	@Json(name ="phoneNumber")
	val phoneNumber: String?,
)
