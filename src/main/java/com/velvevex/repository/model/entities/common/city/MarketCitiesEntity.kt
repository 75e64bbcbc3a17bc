/*
 * Top-level JSON body holding the required, non-null list of City entries.
 */
package com.velvevex.repository.model.entities.common.city

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketCitiesEntity(
    val marketList: List<City>,
)
