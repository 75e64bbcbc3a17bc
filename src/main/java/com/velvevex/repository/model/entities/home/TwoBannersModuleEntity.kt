package com.velvevex.repository.model.entities.home

import i.l.a.i_2
import i.l.a.k

/**
 * The adapter also sets mdName, which this class inherits from BaseModuleEntity.
 */
@k(generateAdapter = true)
data class TwoBannersModuleEntity(
    @i_2(name = "tpDt")
    var typeData: TwoBannersEntity
) : BaseModuleEntity()
