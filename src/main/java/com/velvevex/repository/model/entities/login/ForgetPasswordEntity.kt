/*
 * Holds a mail-sent flag and a time value; omitted JSON keys take the defaults true and 180.
 */
package com.velvevex.repository.model.entities.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgetPasswordEntity(
    @Json(name = "isMailSend") val isMailSend: Boolean = true,
    @Json(name = "defaultTime") val defaultTime: Long = 180
)
