/*
 * Holds a titled piece of product text, with both title and content required. Parcelling writes
 * the title and then the content, and reads them back in that order. createFromParcel asserts that
 * each string is non-null, so a parcel holding null in either slot throws.
 */
package com.velvevex.repository.model.entities.product_detail

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShortDescription(
    @Json(name = "ttl") val title: String,
    @Json(name = "cnt") val content: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShortDescription> {
        override fun createFromParcel(parcel: Parcel): ShortDescription {
            return ShortDescription(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShortDescription?> {
            return arrayOfNulls(size)
        }
    }

}
