/*
 * Holds an optional count string that moves through JSON with Moshi and through Android Parcels.
 * writeToParcel writes only count, and CREATOR reads it back from the same position, so the two
 * must change together.
 */
package com.velvevex.repository.model.entities.cart

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostCartItemCountEntity (
    val count: String? = null
    ): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostCartItemCountEntity> = object :
            Parcelable.Creator<PostCartItemCountEntity> {

            override fun newArray(size: Int) = arrayOfNulls<PostCartItemCountEntity>(size)

            // readString gives null when a null was written, so a null count comes back as null.
            override fun createFromParcel(inParcel: Parcel) =
                PostCartItemCountEntity(
                    count = inParcel.readString()
                )
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(count)
    }

}
