/*
 * Request body with one required storeId; Moshi generates its adapter.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteUserDto(
    val storeId:String
)
