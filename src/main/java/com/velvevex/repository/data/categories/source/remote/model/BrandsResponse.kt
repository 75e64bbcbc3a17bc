/*
 * Moshi model for the brands reply; a missing key leaves its list null.
 */
package com.velvevex.repository.data.categories.source.remote.model

import com.velvevex.repository.model.entities.brand.BrandEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandsResponse(
    val topBrands: List<TopBrandItemResponse>? = null,
    val brands: List<BrandEntity>? = null
)
