/*
 * Parcelable holder of an optional store value and express-delivery flag, both defaulting to null,
 * read and written by PlusStoreResponseJsonAdapter.
 */
package com.velvevex.repository.model.entities.common.entrance_market

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PlusStoreResponse(
    val store: String? = null,
    val expressDelivery: Boolean? = null,
) : Parcelable
