/*
 * Holds four card strings for a Craftgate payment request, each defaulting to empty; it is
 * parcelable and read or written through its Moshi adapter.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment.craftgate

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CraftgateCardInfoRequest(
    val bin: String = "",
    val cardNumber: String = "",
    val cardToken: String = "",
    val cardType: String = ""
) : Parcelable
