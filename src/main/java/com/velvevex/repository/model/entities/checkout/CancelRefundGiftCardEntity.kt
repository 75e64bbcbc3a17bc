/*
 * Carries a possibly null message, an optional list of gift card or cheque summaries and an
 * optional total price; the last two default to null when absent.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcelable
import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CancelRefundGiftCardEntity(
    @Json(name = "message") val message: String?,
    @Json(name = "summaryList") val summaryList: List<GiftCardOrChequeSummary?>? = null,
    @Json(name = "totalPrice") val totalPrice: PriceEntity? = null
) : Parcelable
