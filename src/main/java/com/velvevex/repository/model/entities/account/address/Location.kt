/*
 * Pairs a code with a name and carries it through an Android Parcel as two strings. CitiesLocation
 * writes each of its entries with this layout.
 */
package com.velvevex.repository.model.entities.account.address

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(val code: String, val name: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel): Location {
                // Reads in the same order that writeToParcel writes: code first, then name.
                return Location(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
    }
}
