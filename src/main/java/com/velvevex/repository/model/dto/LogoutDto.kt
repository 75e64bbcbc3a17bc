/*
 * Empty Moshi JSON type whose object carries no fields.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LogoutDto
