/*
 * Brand module entity whose type is fixed to BRAND, carrying the grouped brand items.
 */
package com.velvevex.repository.model.entities.brand

import com.velvevex.repository.model.enums.BrandModuleType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandsModuleEntity(
    val items: List<BrandItemEntity>,
):  BrandModuleEntity(brandModuleType = BrandModuleType.BRAND)
