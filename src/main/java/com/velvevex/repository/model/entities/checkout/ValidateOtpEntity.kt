/*
 * Holds a message, a nullable verifyStatus flag and an eventType read from JSON; each defaults to
 * null, and the class can be placed in an Android Parcel.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ValidateOtpEntity(
    @Json(name = "message") val message: String? = null,
    @Json(name = "verifyStatus") val verifyStatus: Boolean? = null,
    @Json(name = "eventType") val eventType: String? = null
) : Parcelable
