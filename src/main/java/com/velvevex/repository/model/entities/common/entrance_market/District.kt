/*
 * A Parcelable district record with four required strings and an optional plus-store.
 * writeToParcel and the Parcel constructor must keep the same field order, because the parcel
 * stream carries no keys.
 */
package com.velvevex.repository.model.entities.common.entrance_market

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class District(
    val code: String,
    val name: String,
    val store: String,
    val storeName: String,
    val plusStore: PlusStoreResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if(parcel.readInt() == 0) null else parcelableCreator<PlusStoreResponse>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(store)
        parcel.writeString(storeName)
        // The optional plus-store is preceded by an int flag. A 0 means null and nothing follows.
        // A 1 means the plus-store's own parcel data follows, and the constructor reads that data
        // only when the flag is nonzero.
        if(plusStore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            plusStore.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<District> {
        override fun createFromParcel(parcel: Parcel): District {
            return District(parcel)
        }

        override fun newArray(size: Int): Array<District?> {
            return arrayOfNulls(size)
        }
    }


}
