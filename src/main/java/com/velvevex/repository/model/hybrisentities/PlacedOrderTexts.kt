/*
 * Groups five optional text fields for a placed order and moves them through JSON with a generated
 * Moshi adapter and through Android Parcels as plain strings.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlacedOrderTexts(
    val customerText: String?,
    val emailText: String?,
    val successText: String?,
    val thankyouText: String?,
    val titleText: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerText)
        parcel.writeString(emailText)
        parcel.writeString(successText)
        parcel.writeString(thankyouText)
        parcel.writeString(titleText)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PlacedOrderTexts> {
        /**
         * Reads the five strings back in the exact order writeToParcel wrote them. All five share
         * one type, so swapping two writes would swap the fields without any error.
         */
        override fun createFromParcel(parcel: Parcel): PlacedOrderTexts = PlacedOrderTexts(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<PlacedOrderTexts?> = arrayOfNulls(size)
    }
}
