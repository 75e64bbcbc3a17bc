/*
 * Holds one sort option from a listing response; Moshi fills it, and any missing field defaults to
 * null.
 */
package com.velvevex.repository.data.plp.source.remote.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingSortingResponse(

	@Json(name = "key")
	val key: String? = null,

	@Json(name = "name")
	val name: String? = null,

	@Json(name = "selected")
	val selected: Boolean? = null
)
