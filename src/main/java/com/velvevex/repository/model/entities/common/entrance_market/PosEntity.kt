/*
 * Holds a required list of PointOfService entries and four nullable text values, with a Moshi
 * adapter requested for it.
 */
package com.velvevex.repository.model.entities.common.entrance_market

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PosEntity(
    val storeLists: List<PointOfService>,
    val text1: String?,
    val text2: String?,
    val text3: String?,
    val text4: String?,
)
