/*
 * Bundles a barcode string with a storeId; both are required.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchBarcodeDto(val barcode: String, val storeId: String)
