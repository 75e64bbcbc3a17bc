/*
 * Holds a pick-up point's name, address, phone and text, all nullable strings, so it can be read
 * from JSON by PickUpPointJsonAdapter and passed between Android components as a Parcelable.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PickUpPoint(
    val pickUpPoint: String?,
    val pickUpAddress: String?,
    val pickUpPhone: String?,
    val txt: String?
) : Parcelable {
    /**
     * Writes the four strings in declaration order; Parcel stores a null string itself, so no
     * presence flag is needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pickUpPoint)
        parcel.writeString(pickUpAddress)
        parcel.writeString(pickUpPhone)
        parcel.writeString(txt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickUpPoint> {
        override fun createFromParcel(parcel: Parcel): PickUpPoint {
            // Reads the strings back by position, so this order must stay identical to the write
            // order in writeToParcel.
            return PickUpPoint(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PickUpPoint?> {
            return arrayOfNulls(size)
        }
    }
}
