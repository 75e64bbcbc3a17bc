/*
 * Cart module wrapping one shipping-info payload under the JSON key "tpDt".
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ShippingInfoModuleEntity(
    @Json(name = "tpDt") val typeData: ShippingInfoEntity
) : CartModuleEntity()
