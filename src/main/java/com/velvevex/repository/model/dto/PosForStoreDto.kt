/*
 * JSON model of a product's stock flag, with an optional district code.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PosForStoreDto(val districtCode: String? = null, val productId: String, val stock: Boolean)
