/*
 * Holds an optional description and name that a Moshi adapter reads from JSON and that can travel
 * through an Android Parcel.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnDelivery(
    val description: String?,
    val name: String?,
): Parcelable {
    /**
     * Writes description before name; createFromParcel reads in the same order, so both must
     * change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnDelivery> {
        override fun createFromParcel(parcel: Parcel): OnDelivery {
            return OnDelivery(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OnDelivery?> {
            return arrayOfNulls(size)
        }
    }
}
