/*
 * A Parcelable city record holding a code, a name and its towns, serialized by hand. writeToParcel
 * writes the two strings, then the town count, then each town. The Parcel constructor reads them
 * back in exactly that order, so any change to one side must be mirrored on the other.
 */
package com.velvevex.repository.model.entities.common.entrance_market

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class City(
    val code: String,
    val name: String,
    val townList: List<Town>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            // Towns are written as a count followed by each town, without per-item null markers
            ArrayList<Town>(size).apply {
                repeat(size) { add(parcelableCreator<Town>().createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        // The reader uses this count to know how many town records follow. For example, 3 means
        // three consecutive towns, and 0 gives an empty list.
        parcel.writeInt(townList.size)
        for (town in townList) {
            town.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            return City(parcel)
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }


}
