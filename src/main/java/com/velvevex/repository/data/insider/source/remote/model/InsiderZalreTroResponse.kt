/*
 * Holds a list of strings and a success flag. Only success has a default, which is false.
 */
package com.velvevex.repository.data.insider.source.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsiderZalreTroResponse(

    @Json(name = "data")
    val data: List<String>?,

    @Json(name = "success")
    val success: Boolean? = false,
)
