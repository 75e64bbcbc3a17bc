package com.velvevex.repository.model.entities.home

import i.l.a.i_2
import i.l.a.k

/**
 * typeData must be non-null here, though the banner list inside it may be null.
 */
@k(generateAdapter = true)
data class SecondBannerModuleEntity(

    @i_2(name = "tpDt")
    var typeData: SecondBannerEntity

) : BaseModuleEntity()
