/*
 * A store entry with an optional store value and express-delivery flag. Moshi parses it, and it
 * travels between Android components as a Parcelable in a hand-written format.
 */
package com.velvevex.repository.data.store.source.remote.model.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlusStoreResponse(
    val store: String? = null,
    val expressDelivery: Boolean? = null,
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PlusStoreResponse> = object : Parcelable.Creator<PlusStoreResponse> {
            override fun createFromParcel(parcel: Parcel) =
                PlusStoreResponse(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0)

            override fun newArray(size: Int): Array<PlusStoreResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) = dest.run {
        writeString(store)
        // The nullable Boolean becomes a marker int, 0 for null and 1 otherwise, followed by 1 or
        // 0 for the value. For example, false is written as 1 then 0.
        if (expressDelivery == null) writeInt(0) else { writeInt(1); writeInt(if (expressDelivery) 1 else 0) }
    }
}
