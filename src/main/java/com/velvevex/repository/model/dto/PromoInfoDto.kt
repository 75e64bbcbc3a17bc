/*
 * Pairs two required strings, storeId and code, for JSON exchange.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoInfoDto(val storeId: String, val code: String)
