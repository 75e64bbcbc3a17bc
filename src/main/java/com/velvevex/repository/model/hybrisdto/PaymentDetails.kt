/*
 * Carries payment card details both for JSON through Moshi and between Android components as a
 * Parcelable. The parcel layout is positional. writeToParcel writes the nine strings in
 * declaration order, then an int flag and, when the flag is nonzero, the nested storedCardInfo.
 * The Parcel constructor reads them back in exactly that order, so any field change must update
 * both sides.
 */
package com.velvevex.repository.model.hybrisdto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDetails(
    var accountHolderName: String? = "",
    var cardNumber: String = "",
    var cardTypeCode: String? = null,
    var expiryMonth: String = "",
    var expiryYear: String = "",
    var saved: String? = "false",
    var cvv: String = "",
    var taksitCount: String? = null,
    var usedRewardPoints: String? = null,
    var storedCardInfo: StoredCardInfoDto? = null

) : Parcelable {
    /**
     * The !! reads assume the writer never stored null for the non-null fields, and a flag of 0
     * yields a null storedCardInfo.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { StoredCardInfoDto.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountHolderName)
        parcel.writeString(cardNumber)
        parcel.writeString(cardTypeCode)
        parcel.writeString(expiryMonth)
        parcel.writeString(expiryYear)
        parcel.writeString(saved)
        parcel.writeString(cvv)
        parcel.writeString(taksitCount)
        parcel.writeString(usedRewardPoints)
        // The 0/1 marker lets the reading constructor tell an absent nested object from a present
        // one before it tries to read one.
        if (storedCardInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            storedCardInfo?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetails> {
        override fun createFromParcel(parcel: Parcel): PaymentDetails {
            return PaymentDetails(parcel)
        }

        override fun newArray(size: Int): Array<PaymentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
