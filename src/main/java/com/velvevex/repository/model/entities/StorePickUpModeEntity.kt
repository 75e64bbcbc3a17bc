/*
 * Holds whether store pick-up is active and an optional store name, with Parcelable implemented by
 * hand. The Boolean travels as an int, 1 or 0, and is read back as true when nonzero.
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.velvevex.repository.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorePickUpModeEntity constructor(
    val isStorePickUpActive: Boolean,
    val store: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isStorePickUpActive) 1 else 0)
        parcel.writeString(store)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StorePickUpModeEntity> {
        override fun createFromParcel(parcel: Parcel): StorePickUpModeEntity {
            // Reads in the order writeToParcel wrote; readString returns null where a null store
            // was written.
            return StorePickUpModeEntity(parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<StorePickUpModeEntity?> {
            return arrayOfNulls(size)
        }
    }
}
