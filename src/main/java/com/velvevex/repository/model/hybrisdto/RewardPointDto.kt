/*
 * Holds cart and store ids with a PaymentDetails value, which its Moshi adapter serialises to JSON
 * and hand-written Parcelable code passes through Android Parcels.
 */
package com.velvevex.repository.model.hybrisdto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardPointDto(
    val cartId: String,
    val storeId: String,
    val paymentDetails: PaymentDetails
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: two strings, then the nested details as written
     * by PaymentDetails itself.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(cartId)
        dest.writeString(storeId)
        paymentDetails.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<RewardPointDto> {
        override fun createFromParcel(parcel: Parcel): RewardPointDto {
            // These non-null assertions throw if the parcel holds a null string at this position.
            val cartId = parcel.readString()!!
            val storeId = parcel.readString()!!
            val paymentDetails = PaymentDetails.CREATOR.createFromParcel(parcel)
            return RewardPointDto(cartId, storeId, paymentDetails)
        }

        override fun newArray(size: Int): Array<RewardPointDto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The companion named CREATOR delegates to a Creator instance, which provides the static
     * CREATOR field that Parcelable lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<RewardPointDto> by Creator()
}
