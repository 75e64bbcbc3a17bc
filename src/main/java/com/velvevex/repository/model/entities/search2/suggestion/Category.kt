package com.velvevex.repository.model.entities.search2.suggestion

import i.l.a.i_2
import i.l.a.k

/**
 * All three fields are required; the tCat key fills topCategory.
 */
@k(generateAdapter = true)
data class Category(
    @i_2(name = "id")
    val id: String,
    @i_2(name = "name")
    val name: String,
    @i_2(name = "tCat")
    val topCategory: String
)
