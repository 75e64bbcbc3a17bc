package com.velvevex.repository.model.entities.search2.suggestion

import i.l.a.i_2
import i.l.a.k

/**
 * Only name is required; value defaults to null when absent.
 */
@k(generateAdapter = true)
data class Brand(
    @i_2(name = "name")
    val name: String,
    @i_2(name = "value")
    val value: String? = null
)
