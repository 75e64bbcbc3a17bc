/*
 * Wraps an optional list of Location entries so it can be read from JSON by the generated Moshi
 * adapter and passed through an Android Parcel. writeToParcel and createFromParcel must keep the
 * same field order.
 */
package com.velvevex.repository.model.entities.account.address

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CitiesLocation(val locations: List<Location>?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CitiesLocation> = object : Parcelable.Creator<CitiesLocation> {
            override fun createFromParcel(parcel: Parcel): CitiesLocation {
                // Zero marks a null list, and any other flag means a list follows. An empty list
                // is written as 1, 0 and comes back empty, not null.
                val locations = if (parcel.readInt() == 0) null else ArrayList<Location>().apply {
                    repeat(parcel.readInt()) {
                        add(Location.CREATOR.createFromParcel(parcel))
                    }
                }
                return CitiesLocation(locations)
            }

            override fun newArray(size: Int): Array<CitiesLocation?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then the element count, then each element
        locations.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                // The count tells the reader how many Location records follow.
                dest.writeInt(it.size)
                it.forEach { location ->
                    location.writeToParcel(dest, flags)
                }
            }
        }
    }
}
