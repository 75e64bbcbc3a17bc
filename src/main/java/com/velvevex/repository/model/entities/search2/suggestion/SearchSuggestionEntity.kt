package com.velvevex.repository.model.entities.search2.suggestion

import i.l.a.i_2
import i.l.a.k

/**
 * When "ohres" is absent, results defaults to null instead of an empty list.
 */
@k(generateAdapter = true)
data class SearchSuggestionEntity(
        @i_2(name = "ohres") val results: List<Result>? = null
)
