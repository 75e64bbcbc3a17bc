/*
 * Generic response envelope holding an optional status code, message and payload.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseApiResponse<T>(
    val code: Int?,
    val message: BaseResponseMessage?,
    val data: T?
)
