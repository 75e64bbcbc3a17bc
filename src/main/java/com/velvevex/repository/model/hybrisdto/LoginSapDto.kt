/*
 * Carries a logon ID, a password and an optional store ID, serialized as JSON under those same key
 * names.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginSapDto(
    @Json(name = "logonId")
    val logonId: String,
    @Json(name = "logonPassword")
    val logonPassword: String,
    @Json(name = "storeId")
    var storeId: String? = null
)
