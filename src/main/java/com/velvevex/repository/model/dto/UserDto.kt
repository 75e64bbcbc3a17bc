/*
 * Holds a user's profile for JSON, mapping short keys such as "dob" and "eml" to readable property
 * names. The four notification flags default to false, are mutable, and use their property names
 * as keys.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDto(
    @param:Json(name = "dob") val dateOfBirth: String,
    @param:Json(name = "eml") val email: String,
    @param:Json(name = "fn") val firstName: String,
    @param:Json(name = "gndr") val gender: String,
    @param:Json(name = "ln") val lastName: String,
    @param:Json(name = "ph") val phone: String,
    @param:Json(name = "storeId") val storeId: String,
    @param:Json(name = "tcNo") val tcNo: String,
    var magazaSMSNtf: Boolean = false,
    var magazaEmailNtf: Boolean = false,
    var marketSMSNtf: Boolean = false,
    var marketEmailNtf: Boolean = false
)
