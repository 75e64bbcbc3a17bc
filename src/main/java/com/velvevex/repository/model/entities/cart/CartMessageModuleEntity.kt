/*
 * Cart module that adds message data, read from "tpDt", to the inherited mdName and mdId.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartMessageModuleEntity(
    @Json(name = "tpDt") var typeData:CartMessageEntity
):CartModuleEntity()
