/*
 * Open base type carrying only a module type, which subclasses may override.
 */
package com.velvevex.repository.model.entities.brand

import com.velvevex.repository.model.enums.BrandModuleType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BrandModuleEntity(
    open var brandModuleType: BrandModuleType
)
