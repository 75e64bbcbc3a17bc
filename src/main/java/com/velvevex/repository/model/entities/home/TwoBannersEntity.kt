package com.velvevex.repository.model.entities.home

import i.l.a.i_2
import i.l.a.k

/**
 * Its adapter reads and writes sliderBanner under the key "sldBnr", so change both together.
 */
@k(generateAdapter = true)
data class TwoBannersEntity(

    @i_2(name = "sldBnr")
    val sliderBanner: List<BannerItemEntity>
)
