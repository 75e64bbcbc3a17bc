/*
 * Carries an optional store id, with a Moshi-generated JSON adapter.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponDto(val storeId : String?)
