/*
 * Holds four non-null strings for an order detail and makes them Parcelable. The values are read
 * from JSON by the Moshi adapter, and writeToParcel and Creator move them between Android
 * components in a fixed field order.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Guncelle(
    val descriptionText: String,
    val falseToastMessage: String,
    val questionTitleText: String,
    val warnBubbleText: String
) : Parcelable {

    /**
     * The strings are written in the same order that createFromParcel reads them, so reordering
     * either side would put values in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descriptionText)
        parcel.writeString(falseToastMessage)
        parcel.writeString(questionTitleText)
        parcel.writeString(warnBubbleText)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Guncelle> {
        override fun createFromParcel(parcel: Parcel): Guncelle {
            // If a null string is read, the !! throws, so the parcel must come from writeToParcel
            // with all four values set.
            return Guncelle(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Guncelle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Guncelle> = Creator()
    }
}
