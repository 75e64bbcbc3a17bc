/*
 * Base cart module holding a name and a numeric id, both defaulted and open for subclasses to
 * override.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class CartModuleEntity(
    @Json(name = "mdName") open var mdName: String = "",
    @Json(name = "mdId") open var mdId:Int = 0
)
