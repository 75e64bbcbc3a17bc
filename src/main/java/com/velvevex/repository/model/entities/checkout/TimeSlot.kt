/*
 * Holds one checkout time slot; it can be passed as a Parcelable and read from JSON. text is
 * required, and isSelected defaults to false.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TimeSlot(
    val timeSlotTime: String?,
    val available: Boolean?,
    val code: String?,
    var status: String?,
    var isSelected: Boolean = false,
    var text: String
) : Parcelable
