/*
 * A cart module whose coupon payload is stored under the JSON key "tpDt".
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CouponModuleEntity (
    @Json(name = "tpDt")
    var typeData : CouponEntity
) : CartModuleEntity()
