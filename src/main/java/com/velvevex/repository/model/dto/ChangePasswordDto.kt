/*
 * Holds four required password strings, which the matching JSON adapter reads and writes under
 * these property names.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ChangePasswordDto(
    public val password: String,
    public val passwordOld: String,
    public val passwordVerify: String,
    public val resetPassword: String,
)
