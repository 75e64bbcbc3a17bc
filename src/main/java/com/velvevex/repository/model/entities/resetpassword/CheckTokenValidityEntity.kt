/*
 * Carries one required Boolean, isTokenValid, which Moshi parses using its generated adapter.
 */
package com.velvevex.repository.model.entities.resetpassword

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckTokenValidityEntity(
    val isTokenValid: Boolean
)
