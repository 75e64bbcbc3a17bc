package com.velvevex.repository.model.entities.search

import i.l.a.i_2
import i.l.a.k

/**
 * JSON keys differ from the property names: searchingItemName fills actionUrl, categoryName fills
 * id.
 */
@k(generateAdapter = true)
data class SearchResultItemEntity(
    @i_2(name = "searchingItemName")
    val actionUrl: String,

    @i_2(name = "categoryName")
    val id: String
)
