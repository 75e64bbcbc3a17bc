/*
 * Carries one review form (store, product, author name, title, comment and integer rating), with
 * its JSON adapter generated by Moshi.
 */
package com.telvonia.v2.productreview.data.source.remote.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductReviewRequest(
    val storeId: String,
    val productId: String,
    val name: String,
    val title: String,
    val comment: String,
    val rate: Int,
)
