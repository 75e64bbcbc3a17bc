/*
 * Holds two optional strings, a date type label and a date text, that Moshi can build from JSON
 * and Android can pass through a Parcel.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateInfo(
    val dateTypeText: String?,
    val dateText: String?
):Parcelable {

    
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateTypeText)
        dest.writeString(dateText)
    }

    companion object CREATOR : Parcelable.Creator<DateInfo> {
        override fun createFromParcel(parcel: Parcel): DateInfo {
            // Reads the strings in the same order writeToParcel writes them, dateTypeText first;
            // changing either order alone swaps the fields.
            return DateInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DateInfo?> {
            return arrayOfNulls(size)
        }
    }
}
