package com.velvevex.repository.model.entities.home

import i.l.a.i_2
import i.l.a.k

/**
 * The adapter requires prdLst to be present and non-null, but ttl may be missing or null.
 */
@k(generateAdapter = true)
data class RecommendationEntity(

    @i_2(name = "ttl")
    var title: String?,

    @i_2(name = "prdLst")
    var productList: List<ProductItemEntity>
)
