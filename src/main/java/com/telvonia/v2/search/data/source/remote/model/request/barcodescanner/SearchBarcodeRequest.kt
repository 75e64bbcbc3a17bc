/*
 * Request body for the barcode lookup. Both fields are required, non-null strings.
 */
package com.telvonia.v2.search.data.source.remote.model.request.barcodescanner

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchBarcodeRequest(
    val barcode: String,
    val storeId: String
)
