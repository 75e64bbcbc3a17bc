/*
 * Carries six optional MasterPass purchase strings, each null by default, with JSON names that
 * match the property names; it is parcelable and handled by its Moshi adapter.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment.masterpass

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MasterPassInfoPurchaseRequest(
    @Json(name = "msisdn") val msisdn: String? = null,
    @Json(name = "transactionId") val transactionId: String? = null,
    @Json(name = "token") val token: String? = null,
    @Json(name = "cardUniqueId") val cardUniqueId: String? = null,
    @Json(name = "binNumber") val binNumber: String? = null,
    @Json(name = "cardName") val cardName: String? = null
) : Parcelable
