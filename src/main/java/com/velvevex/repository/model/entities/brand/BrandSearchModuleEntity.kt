/*
 * Declares a Moshi-annotated module entity whose superclass constructor receives
 * BrandModuleType.SEARCH.
 */
package com.velvevex.repository.model.entities.brand

import com.velvevex.repository.model.enums.BrandModuleType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BrandSearchModuleEntity : BrandModuleEntity(brandModuleType = BrandModuleType.SEARCH)
