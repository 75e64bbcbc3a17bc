/*
 * Wraps a BannerEntity read from the tpDt key as one kind of CartModuleEntity.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BannerModuleEntity(
    @Json(name = "tpDt") val typeData: BannerEntity,
) : CartModuleEntity()
