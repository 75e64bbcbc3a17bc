/*
 * Holds one selectable day of delivery slots. Moshi decodes it through a generated adapter, and it
 * is passed between Android components as a Parcelable whose hand-written write and read sides
 * must handle the fields in the same order.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class DateOfSlot(
    val dateOfSlots: String?,
    var isSelected: Boolean = false,
    val dayOfWeek: String?,
    val shortFormattedDate: String?,
    val timeSlots: List<TimeSlot>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateOfSlot> = object : Parcelable.Creator<DateOfSlot> {
            override fun createFromParcel(parcel: Parcel) = DateOfSlot(parcel)
            override fun newArray(size: Int) = arrayOfNulls<DateOfSlot>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(dateOfSlots)
        writeInt(if (isSelected) 1 else 0)
        writeString(dayOfWeek)
        writeString(shortFormattedDate)
        // A leading 0 or 1 tells a null list apart from an empty one; an empty list writes 1 and
        // then size 0, and reads back as an empty list.
        if (timeSlots == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(timeSlots.size)
            for (timeSlot in timeSlots) {
                timeSlot.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents() = 0

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        when (parcel.readInt()) {
            0 -> null
            else -> {
                val size = parcel.readInt()
                // Each TimeSlot is read by its own creator, which must consume exactly what its
                // writeToParcel wrote for later entries to line up.
                ArrayList<TimeSlot>(size).apply { repeat(size) { add(parcelableCreator<TimeSlot>().createFromParcel(parcel)) } }
            }
        }
    )

}
