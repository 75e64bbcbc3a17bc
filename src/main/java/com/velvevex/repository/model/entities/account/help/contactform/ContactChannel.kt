/*
 * Holds one contact channel's code and display name, both required strings.
 */
package com.velvevex.repository.model.entities.account.help.contactform

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactChannel(
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String
)
