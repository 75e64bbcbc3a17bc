/*
 * Carries cancel-and-return order data that Moshi reads from JSON and Android can write to a
 * Parcel. Every field is nullable, so absent keys give null instead of failing.
 */
package com.velvevex.repository.model.entities.account.order.cancelandreturnorder

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * generateAdapter = true makes Moshi use BrivaRelOrderEntityJsonAdapter rather than reflecting
 * over fields.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class BrivaRelOrderEntity(
    @Json(name = "products")
    val products: List<BrivaRelOrderProduct>?,

    @Json(name = "reasons")
    val reasons: List<Reason>?,

    @Json(name = "orderTexts")
    val orderTexts: List<BrivaRelOrderTexts>?,

    @Json(name = "invoiceReturnInfo")
    val invoiceReturnInfo: List<String>?,

    @Json(name = "isBillAddressCorporate")
    val isBillAddressCorporate: Boolean?
): Parcelable
