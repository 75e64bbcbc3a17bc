/*
 * Holds a required title and a required list of option texts. Moshi can build it from JSON, and
 * Android can pass it through a Parcel as a string list followed by a string.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionTextDetail(
    @Json(name = "optionTexts")
    val optionTexts: List<String>,
    @Json(name = "title")
    val title: String
):Parcelable {
    /**
     * The !! assertions rely on writeToParcel having written a non-null list and then a non-null
     * title, in this order.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readString()!!
    )

    
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Write order must match the Parcel constructor: the list first, then the title.
        dest.writeStringList(optionTexts)
        dest.writeString(title)
    }
    companion object CREATOR : Parcelable.Creator<OptionTextDetail> {
        override fun createFromParcel(parcel: Parcel): OptionTextDetail {
            return OptionTextDetail(parcel)
        }

        override fun newArray(size: Int): Array<OptionTextDetail?> {
            return arrayOfNulls(size)
        }
    }
}
