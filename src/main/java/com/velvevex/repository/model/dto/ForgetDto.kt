/*
 * Holds an email that Moshi reads and writes under the JSON key logonId.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgetDto(
    @Json(name = "logonId") val email:String
)
