/*
 * Holds one top-brand entry from the remote source, with every field optional and null by default.
 */
package com.velvevex.repository.data.categories.source.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopBrandItemResponse(
    val name: String? = null,
    val value: String? = null,
    val imageUrl: String? = null,
    val deepLink: String? = null
)
