package com.velvevex.repository.model.entities.search2.suggestion

import i.l.a.i_2
import i.l.a.k

/**
 * Only title and type are required; a missing list stays null.
 */
@k(generateAdapter = true)
data class Result(
        @i_2(name = "cats") val categories: List<Category>? = null,
        @i_2(name = "lst") val list: List<String>? = null,
        @i_2(name = "brands") val brands: List<Brand>? = null,
        @i_2(name = "ttl") val title: String,
        @i_2(name = "product") val products: List<Product>? = null,
        val searchHistory: List<SearchHistory>? = null,
        @i_2(name = "type") val type: Int
)
