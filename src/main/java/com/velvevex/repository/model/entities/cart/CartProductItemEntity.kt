/*
 * Holds one titled group of cart products with its count and an optional all-selected flag, mapped
 * to short JSON keys for Moshi.
 */
package com.velvevex.repository.model.entities.cart

import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartProductItemEntity(
    @Json(name = "ttl")
    val title: String,
    @Json(name = "ct")
    val count: Int,
    @Json(name = "lst")
    val products: List<ProductItemEntity>,
    @Json(name = "allEntriesSelected")
    val allEntriesSelected: Boolean? = null
)
