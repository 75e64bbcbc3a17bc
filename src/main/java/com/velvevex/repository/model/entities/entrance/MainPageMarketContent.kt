/*
 * Market section of the entrance page: three required, non-null strings.
 */
package com.velvevex.repository.model.entities.entrance

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainPageMarketContent(
    val marketContent1: String,
    val marketHeading3: String,
    val marketImageUrl: String
)
