/*
 * Carries an optional title and description plus a mutable bold flag, and passes them through
 * Android parcels in the fixed order title, desc, flag.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payment(
    val title: String?,
    val desc: String?,
    var isBold : Boolean=false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment {
            // Reads fields in the same order writeToParcel writes them; reordering either side
            // would swap title and desc. Any nonzero int reads back as true.
            return Payment(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeInt(if (isBold) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
