/*
 * Pairs a store id with a campaign key; Moshi generates its JSON adapter and it is Parcelable.
 */
package com.velvevex.repository.model.dto

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CampaignDetailDto(
    val storeId: String,
    val key: String
): Parcelable
