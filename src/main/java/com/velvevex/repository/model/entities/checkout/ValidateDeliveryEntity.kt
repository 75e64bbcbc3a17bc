/*
 * Holds an optional title and text read from JSON; both default to null, and the class can be
 * placed in an Android Parcel.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ValidateDeliveryEntity(
        @Json(name = "title") val title: String? = null,
        @Json(name = "text") val text: String? = null,
    ) : Parcelable
