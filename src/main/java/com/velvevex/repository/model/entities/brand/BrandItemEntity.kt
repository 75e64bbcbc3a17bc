package com.velvevex.repository.model.entities.brand

import com.squareup.moshi.JsonClass

/**
 * @param word Grouped items title
 * @param brands Grouped items contain items' list
 */
@JsonClass(generateAdapter = true)
data class BrandItemEntity(
    val word: String,
    val brands: List<BrandEntity>,
    var isSelected: Boolean
)
