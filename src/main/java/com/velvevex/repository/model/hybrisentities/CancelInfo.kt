/*
 * Holds an icon URL and a text, both non-null. A Moshi-generated adapter reads them from JSON, and
 * Android passes them as a Parcelable. writeToParcel writes the two strings in the order the
 * Parcel constructor reads them.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelInfo(
    @Json(name = "iconUrl")
    val iconUrl: String,
    @Json(name = "text")
    val text: String
) : Parcelable{
    /**
     * The !! throws NullPointerException if a null string sits at either position. writeToParcel
     * never writes one, since both fields are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelInfo> {
        override fun createFromParcel(parcel: Parcel): CancelInfo {
            return CancelInfo(parcel)
        }

        override fun newArray(size: Int): Array<CancelInfo?> {
            return arrayOfNulls(size)
        }
    }
}
