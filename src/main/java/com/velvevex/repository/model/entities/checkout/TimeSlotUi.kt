/*
 * Holds an optional date and time for a time slot; it can be passed as a Parcelable and read from
 * JSON.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TimeSlotUi(
    val timeSlotDate: String?,
    val timeSlotTime: String?,
) : Parcelable
