/*
 * Request body with a required storeId and an optional, mutable cartId that defaults to null.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteMergedOrderDto(
    val storeId: String,
    var cartId: String? = null
)
