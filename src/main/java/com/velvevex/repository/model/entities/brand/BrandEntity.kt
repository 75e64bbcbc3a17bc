/*
 * Name and value pair that Moshi maps from JSON and Android can pass inside a Parcel.
 */
package com.velvevex.repository.model.entities.brand

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandEntity(
    val name: String,
    val value: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the reads in createFromParcel: name first, then value.
        dest.writeString(name)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BrandEntity> {
        override fun createFromParcel(parcel: Parcel): BrandEntity {
            // A null string read from the parcel throws here.
            return BrandEntity(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BrandEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandEntity> = Creator()
    }
}
