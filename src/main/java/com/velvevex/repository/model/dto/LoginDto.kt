/*
 * Moshi JSON body with required logon id and password; logonType defaults to "0".
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginDto(
    val logonId: String,
    val logonPassword: String,
    val storeId: String?,
    val logonType: String? = "0"
)
