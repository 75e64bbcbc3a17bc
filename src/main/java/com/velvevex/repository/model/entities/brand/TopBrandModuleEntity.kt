/*
 * Data entity holding a list of top brand items, which passes TOP_BANNER to its superclass
 * constructor.
 */
package com.velvevex.repository.model.entities.brand

import app.catalog.TopBrandItem
import com.velvevex.repository.model.enums.BrandModuleType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopBrandModuleEntity(
    val items: List<TopBrandItem>
) : BrandModuleEntity(BrandModuleType.TOP_BANNER)
