/*
 * Banner brand module holding a list of BannerEntity items, typed BANNER by its base class.
 */
package com.velvevex.repository.model.entities.brand

import com.velvevex.repository.model.enums.BrandModuleType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandBannerModuleEntity(val items: List<BannerEntity>) : BrandModuleEntity(BrandModuleType.BANNER)
