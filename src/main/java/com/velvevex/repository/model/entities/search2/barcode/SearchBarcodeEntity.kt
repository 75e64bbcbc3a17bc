/*
 * Holds a barcode search result with two optional strings, iId and pId, each defaulting to null.
 */
package com.velvevex.repository.model.entities.search2.barcode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchBarcodeEntity(
    @Json(name = "iId")
    val iId: String? = null,

    @Json(name = "pId")
    val pId: String? = null
)
