/*
 * Pairs a time slot's date and time as two nullable strings. TimeSlotEntityJsonAdapter maps them
 * to JSON, and they are passed between components as a Parcelable. writeToParcel and
 * createFromParcel must both keep the date before the time.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeSlotEntity(
    val timeSlotDate: String?,
    val timeSlotTime: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null values survive the parcel round trip as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(timeSlotDate)
        dest.writeString(timeSlotTime)
    }

    companion object CREATOR : Parcelable.Creator<TimeSlotEntity> {
        override fun createFromParcel(parcel: Parcel): TimeSlotEntity {
            return TimeSlotEntity(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TimeSlotEntity?> {
            return arrayOfNulls(size)
        }
    }

}
