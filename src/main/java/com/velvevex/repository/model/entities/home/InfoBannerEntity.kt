/*
 * JSON model holding the list of info banner items under deliveryList.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoBannerEntity(
    val deliveryList: List<InfoBannerItemEntity>
)
