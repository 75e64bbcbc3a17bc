/*
 * Home module pairing store info with optional market cities and a selection type that defaults to
 * CITY. It passes the STORE_SELECTION_VIEW module name to BaseModuleEntity. Without @Json names,
 * its JSON keys match the property names.
 */
package com.velvevex.repository.model.entities.home

import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.entities.common.entrance_market.MarketsEntity
import com.velvevex.repository.model.enums.HomeModuleType
import com.velvevex.repository.model.enums.MarketSelectType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StoreSelectionModule(
    val storeInfoEntity: StoreInfoEntity,
    val marketCitiesEntity: MarketsEntity?,
    var marketSelectedListType: MarketSelectType = MarketSelectType.CITY
) : BaseModuleEntity(HomeModuleType.STORE_SELECTION_VIEW.moduleName) {

}
