/*
 * Stored login record; every field has a default, with id defaulting to 1.
 */
package com.velvevex.repository.model.entities.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RememberedUserInfo(
    val id:Long = 1,
    val email:String = "",
    val password:String = ""
)
