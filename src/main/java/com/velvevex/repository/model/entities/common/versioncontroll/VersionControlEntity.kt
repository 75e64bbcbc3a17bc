/*
 * Holds five required version fields parsed from JSON and implements Parcelable by hand.
 * writeToParcel writes the fields in a fixed order, and Creator reads them back in exactly that
 * order.
 */
package com.velvevex.repository.model.entities.common.versioncontroll

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionControlEntity(

    @Json(name = "content")
    val content: String,

    @Json(name = "forceUpdate")
    val forceUpdate: Boolean,

    @Json(name = "title")
    val title: String,

    @Json(name = "URL")
    val url: String,

    @Json(name = "version")
    val version: String,

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        // The Boolean is stored as an int, 1 or 0, and read back as true for any non-zero value.
        dest.writeInt(if (forceUpdate) 1 else 0)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(version)
    }

    class Creator : Parcelable.Creator<VersionControlEntity> {
        override fun createFromParcel(parcel: Parcel): VersionControlEntity {
            // These reads must follow the write order in writeToParcel. A null string in the
            // parcel fails at the !! assertion.
            return VersionControlEntity(
                content = parcel.readString()!!,
                forceUpdate = parcel.readInt() != 0,
                title = parcel.readString()!!,
                url = parcel.readString()!!,
                version = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VersionControlEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VersionControlEntity> = Creator()
    }
}
