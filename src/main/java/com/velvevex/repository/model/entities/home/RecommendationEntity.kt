/*
 * Holds an optional title and a required product list, read from the JSON keys ttl and prdLst.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationEntity(

    @Json(name = "ttl")
    var title: String?,

    @Json(name = "prdLst")
    var productList: List<ProductItemEntity>
)
