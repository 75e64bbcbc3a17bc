package com.velvevex.repository.model.entities.home

import i.l.a.i_2
import i.l.a.k

/**
 * twoBanner is null both when sldBnr is absent and when it is explicitly null.
 */
@k(generateAdapter = true)
data class SecondBannerEntity(

    @i_2(name = "sldBnr")
    val twoBanner: List<BannerItemEntity>? = null
)
