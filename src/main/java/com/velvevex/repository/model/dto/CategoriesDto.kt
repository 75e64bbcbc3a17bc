package com.velvevex.repository.model.dto

import i.l.a.i_2

/**
 * storeId is the only field and is non-null, so the JSON must supply it.
 */
@i.l.a.k(generateAdapter = true)
data class CategoriesDto(
    @i_2(name = "storeId") val storeId: String
)
