package com.velvevex.repository.model.entities.search2.suggestion

import i.l.a.i_2
import i.l.a.k

/**
 * Both fields are required and non-null, so a missing or null key fails parsing.
 */
@k(generateAdapter = true)
data class Product (
    @i_2(name = "name") val name: String,
    @i_2(name = "value") val value: String
)
