/*
 * Holds one filter choice read from JSON, plus a locally held selected flag, and flattens it into
 * an Android Parcel. writeToParcel writes the five fields in a fixed order, and Creator reads them
 * back in the same order.
 */
package com.velvevex.repository.model.entities.listing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntryEntity(
    @Json(name = "cnt")
    val count: Int,
    @Json(name = "lbl")
    val label: String,
    @Json(name = "value")
    val value: String,
    @Json(name = "img")
    val img: String?,

    var selected: Boolean = false
) : Parcelable {

    /**
     * Parcels carry no field names, so any change to this order must also be made in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(img)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EntryEntity> {
        override fun createFromParcel(parcel: Parcel): EntryEntity {
            // label and value are asserted non-null, so a parcel that holds null in either place
            // throws.
            return EntryEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EntryEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntryEntity> = Creator()
    }

}
