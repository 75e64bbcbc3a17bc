/*
 * Holds a registration request read and written by a Moshi-generated adapter. All thirteen
 * properties are non-nullable and have no defaults, so that adapter rejects JSON that omits any of
 * them or sets one to null.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterDto(
    @Json(name = "email1")
    val email1: String,

    @Json(name = "firstName")
    val firstName: String,

    @Json(name = "gender")
    val gender: String,

    @Json(name = "magazaEmailNtf")
    val storeEmailNotification: Boolean,

    @Json(name = "magazaSMSNtf")
    val storeSmsNotification: Boolean,

    @Json(name = "marketEmailNtf")
    val marketEmailNotification: Boolean,

    @Json(name = "marketSMSNtf")
    val marketSmsNotification: Boolean,

    @Json(name = "lastName")
    val lastName: String,

    @Json(name = "logonId")
    val logonId: String,

    @Json(name = "logonPassword")
    val logonPassword: String,

    @Json(name = "logonPasswordVerify")
    val logonPasswordVerify: String,

    @Json(name = "phone1")
    val phone1: String,

    @Json(name = "storeId")
    val storeId: String
)
