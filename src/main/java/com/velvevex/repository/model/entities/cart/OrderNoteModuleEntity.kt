/*
 * Cart module wrapping an order note read from tpDt, whose typeData can be replaced.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderNoteModuleEntity(
    @Json(name = "tpDt")
    var typeData: OrderNoteEntity
) : CartModuleEntity()
