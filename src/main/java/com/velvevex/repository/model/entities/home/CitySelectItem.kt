/*
 * City entry of MarketSelectItem, its type fixed to MarketSelectType.CITY, holding id and name.
 */
package com.velvevex.repository.model.entities.home

import com.velvevex.repository.model.enums.MarketSelectType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CitySelectItem(
    val cityId: String,
    val cityName: String,
) : MarketSelectItem(type = MarketSelectType.CITY)
