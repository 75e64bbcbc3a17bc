/*
 * Holds the response fields, each nullable and defaulting to null, so a missing key reads as null.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitMasterPassPurchaseResponse(
    val token: String? = null,
    val amount: String? = null,
    val orderNo: String? = null,
    val referenceNo: String? = null,
    val installmentCount: Int? = null
)
