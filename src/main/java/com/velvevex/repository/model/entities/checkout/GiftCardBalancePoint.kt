package com.velvevex.repository.model.entities.checkout

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The gift card's point record. Every key may be absent; an absent key gives null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class GiftCardBalancePoint(
    val amount: Int? = null,
    val bonusProvisionId: Int? = null,
    val code: String? = null,
    val customerId: Int? = null,
    val desc: String? = null,
    val earned: Boolean? = null,
    val nonGenius: Boolean? = null,
    val pointSeq: Int? = null,
    val reasonTypeCode: Int? = null,
    val receiptCount: Int? = null,
    val spendable: Boolean? = null,
    val transactionTotal: Int? = null,
    val type: Int? = null,
    val user: Int? = null
) : Parcelable
