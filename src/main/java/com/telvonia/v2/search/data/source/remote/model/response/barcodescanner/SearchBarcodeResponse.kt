/*
 * Barcode search result; item and product ids come from the keys iId and pId and may be null.
 */
package com.telvonia.v2.search.data.source.remote.model.response.barcodescanner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchBarcodeResponse (
    @Json(name = "iId")
    val itemId : String? = null,
    @Json(name = "pId")
    val productId : String? = null,
)
