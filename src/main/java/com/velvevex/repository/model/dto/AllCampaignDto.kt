/*
 * Holds a required storeId and a campaignKey with a default value.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllCampaignDto(
    val storeId: String,
    val campaignKey: String = ""
)
