/*
 * Describes a change to a cart entry, with quantity sent under qty. cartId and pickUpStore have no
 * Json name, so their property names serve as keys.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCartDto(
    @Json(name = "storeId")
    val storeId: String,
    @Json(name = "entryNumber")
    val entryNumber: String,
    @Json(name = "qty")
    val quantity: Double,
    @Json(name = "uom")
    val uom: String,
    @Json(name = "alternativeRequested")
    val alternativeRequested: Boolean = false,
    var cartId : String? = null,
    val pickUpStore :String? =""
)
