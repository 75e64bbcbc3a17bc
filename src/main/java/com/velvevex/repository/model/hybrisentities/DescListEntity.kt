/*
 * Holds two optional info texts, one for gift cards and one for refund cheques, each defaulting to
 * null. It can be built from JSON by Moshi and passed through an Android Parcel.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DescListEntity(
    val giftCardInfoTxt: String? = null,
    val refundChequeInfoTxt: String? = null
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them, so the two must change
     * together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(giftCardInfoTxt)
        parcel.writeString(refundChequeInfoTxt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DescListEntity> {
        override fun createFromParcel(parcel: Parcel): DescListEntity {
            return DescListEntity(parcel)
        }

        override fun newArray(size: Int): Array<DescListEntity?> {
            return arrayOfNulls(size)
        }
    }
}
