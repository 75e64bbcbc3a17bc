/*
 * Pairs entrance content with the market city locations; both are required, and Moshi generates
 * the adapter.
 */
package com.velvevex.repository.model.entities.entrance

import com.velvevex.repository.model.entities.common.city.MarketCitiesEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntranceEntity(
    var entranceContent : EntranceContent,
    var entranceMarketLocations : MarketCitiesEntity)
