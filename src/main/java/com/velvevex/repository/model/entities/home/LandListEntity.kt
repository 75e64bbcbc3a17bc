/*
 * JSON model holding the list of land items under landLst.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LandListEntity(
    val landLst: List<LandListItemEntity>
)
