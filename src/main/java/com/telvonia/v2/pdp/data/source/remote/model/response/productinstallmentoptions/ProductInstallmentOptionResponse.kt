/*
 * Describes one bank's installment offer; the JSON key installments maps to
 * installmentAmountResponseList, so renaming the property alone keeps the wire format.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response.productinstallmentoptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductInstallmentOptionResponse(
    @Json(name = "bankName")
    val bankName: String?,
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "installments")
    val installmentAmountResponseList: List<InstallmentAmountResponse>?,
)
