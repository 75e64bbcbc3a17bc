/*
 * Wraps one optional OrderEntry, which is parcelled as a presence int followed, when present, by
 * the OrderEntry's own data.
 */
package com.velvevex.repository.model.hybrisentities.threeDv2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Entry(
    val orderEntry: OrderEntry?
) : Parcelable{
    /**
     * Mirrors writeToParcel: a 0 means null; otherwise OrderEntry.CREATOR reads what
     * orderEntry.writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else OrderEntry.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Consignment writes entries through this method and reads them through CREATOR, so
            // this format must stay in step with the constructor above.
            if(orderEntry == null) writeInt(0) else {writeInt(1) ; orderEntry.writeToParcel(parcel, flags)}
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Entry> {
            override fun createFromParcel(parcel: Parcel): Entry {
                return Entry(parcel)
            }

            override fun newArray(size: Int): Array<Entry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
