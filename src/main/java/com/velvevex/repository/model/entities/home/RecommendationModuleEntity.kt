package com.velvevex.repository.model.entities.home

import i.l.a.i_2
import i.l.a.k

/**
 * typeData is non-null, and its adapter rejects a missing or null tpDt.
 */
@k(generateAdapter = true)
data class RecommendationModuleEntity(

    @i_2(name = "tpDt")
    var typeData: RecommendationEntity

) : BaseModuleEntity()
