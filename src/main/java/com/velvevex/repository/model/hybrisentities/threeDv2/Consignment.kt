/*
 * Carries a consignment's flags, code and entries; Moshi reads it from JSON, and it can pass
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must walk
 * the fields in the same order, because the parcel holds only bare values. Each nullable field
 * except code is preceded by a presence int, 0 for null and 1 otherwise, so null survives the
 * round trip.
 */
package com.velvevex.repository.model.hybrisentities.threeDv2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Consignment(
    val billAvailable: Boolean?,
    val cancellable: Boolean?,
    val code: String?,
    val entries: List<Entry>?,
    val replaceable: Boolean?,
    val returnable: Boolean?,
    val trackingAvailable: Boolean?
) : Parcelable {
    /**
     * Arguments are evaluated left to right, which keeps the reads in the order writeToParcel
     * wrote them; a present Boolean costs two reads.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if(parcel.readInt() == 0) null else {
            // entry count followed by the entries themselves
            val size = parcel.readInt()
            ArrayList<Entry>(size).apply { repeat(size) { add(Entry.CREATOR.createFromParcel(parcel)) } }
        },
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Example: false writes 1 then 0, true writes 1 then 1, and null writes only 0.
            if(billAvailable == null) writeInt(0) else {writeInt(1) ; writeInt(if (billAvailable == true) 1 else 0)}

            if(cancellable == null) writeInt(0) else {writeInt(1) ; writeInt(if (cancellable == true) 1 else 0)}

            // No presence int here, since writeString and readString carry null themselves.
            writeString(code)

            if (entries == null) writeInt(0) else {
                writeInt(1)
                writeInt(entries.size)
                // Each entry writes itself after the size, and the constructor reads them back
                // through Entry.CREATOR.
                entries.forEach { it.writeToParcel(this, flags) }
            }

            if(replaceable == null) writeInt(0) else {writeInt(1) ; writeInt(if (replaceable == true) 1 else 0)}

            if(returnable == null) writeInt(0) else {writeInt(1) ; writeInt(if (returnable == true) 1 else 0)}

            if(trackingAvailable == null) writeInt(0) else {writeInt(1) ; writeInt(if (trackingAvailable == true) 1 else 0)}
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Consignment> {
            override fun createFromParcel(parcel: Parcel): Consignment {
                return Consignment(parcel)
            }

            override fun newArray(size: Int): Array<Consignment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
