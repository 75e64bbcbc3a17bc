/*
 * Holds the market and store sections together; both are required, non-null JSON properties.
 */
package com.velvevex.repository.model.entities.entrance

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntranceContent(
    val mainPageMarketContent: MainPageMarketContent,
    val mainPageStoreContent: MainPageStoreContent
)
