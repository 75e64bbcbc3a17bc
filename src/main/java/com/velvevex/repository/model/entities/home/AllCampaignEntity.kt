/*
 * Campaign listing model: an optional title and category filters, plus a banner list that JSON
 * decoding requires.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllCampaignEntity(
    val title: String?,
    @Json(name = "filterLst")
    var filterLst: List<AllCampaignCategoryEntity>? = null,
    @Json(name = "bnrLst")
    val bannerList: List<AllCampaignBannerItemEntity>
)
