/*
 * Holds a title and content pair with a bold flag that defaults to false. It is converted to JSON
 * by its generated adapter and written to a Parcel as two strings and an int.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true,)
data class SummaryDetail(
    val title : String,
    val content : String,
    val isBold :Boolean = false
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
        dest.writeInt(if (isBold) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SummaryDetail> {
        /**
         * The !! throws NullPointerException if the parcel holds a null string. Any nonzero int
         * reads back as isBold = true.
         */
        override fun createFromParcel(parcel: Parcel): SummaryDetail {
            return SummaryDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SummaryDetail?> {
            return arrayOfNulls(size)
        }
    }

}
