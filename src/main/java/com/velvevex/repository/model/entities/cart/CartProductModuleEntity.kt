/*
 * Wraps one cart product payload under the key tpDt as a cart module entity for Moshi.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartProductModuleEntity(
    @Json(name = "tpDt")
    val typeData: CartProductEntity
) : CartModuleEntity()
