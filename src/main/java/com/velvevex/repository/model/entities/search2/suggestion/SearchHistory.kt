package com.velvevex.repository.model.entities.search2.suggestion

import i.l.a.i_2
import i.l.a.k

/**
 * The single key "searchText" is required and must be non-null.
 */
@k(generateAdapter = true)
data class SearchHistory(@i_2(name = "searchText") val searchText: String)
