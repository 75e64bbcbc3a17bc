/*
 * Description brand module whose content defaults to null, typed DESCRIPTION by its base class.
 */
package com.velvevex.repository.model.entities.brand

import com.velvevex.repository.model.enums.BrandModuleType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BrandDescriptionModuleEntity(val content: String? = null) : BrandModuleEntity(BrandModuleType.DESCRIPTION)
