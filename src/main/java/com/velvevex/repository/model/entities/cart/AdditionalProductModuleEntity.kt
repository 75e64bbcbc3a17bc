/*
 * Declares a Moshi-annotated cart module wrapping one required AdditionalProductEntity.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdditionalProductModuleEntity(
    val additionalProductEntity: AdditionalProductEntity
) : CartModuleEntity() {

}
