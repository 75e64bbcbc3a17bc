/*
 * Holds one category together with its optional brand list, serialized by Moshi and Java
 * serialization.
 */
package com.velvevex.repository.model.entities.categories

import com.velvevex.repository.model.entities.brand.BrandEntity
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CategoryBrandEntity(
    val ohBottomCategory: CategoriesEntity,
    val ohBrand: List<BrandEntity>?
) : Serializable
