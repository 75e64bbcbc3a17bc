/*
 * Town choice entry that passes MarketSelectType.TOWN to MarketSelectItem and carries catalog and
 * store IDs and names.
 */
package com.velvevex.repository.model.entities.home

import com.velvevex.repository.model.enums.MarketSelectType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TownSelectItem(
    val townName: String,
    val catalogId: String,
    val storeId: String,
    val storeName: String
):MarketSelectItem(MarketSelectType.TOWN)
