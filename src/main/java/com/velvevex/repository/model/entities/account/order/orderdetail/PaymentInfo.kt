/*
 * Carries a card holder, card type, card number and optional reward points. Moshi maps them to
 * JSON keys of the same names, and Android can pass them as a Parcel.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInfo(
        @Json(name = "cardHolder")
        val cardHolder: String,
        @Json(name = "cardType")
        val cardType: String,
        @Json(name = "creditCardNumber")
        val creditCardNumber: String,
        @Json(name = "rewardPoints")
        val rewardPoints: String?
) : Parcelable {
    /**
     * Reads the four strings in the order writeToParcel writes them. The first three are asserted
     * non-null and throw NullPointerException if the parcel holds null in those slots, while
     * rewardPoints may come back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardHolder)
        parcel.writeString(cardType)
        parcel.writeString(creditCardNumber)
        parcel.writeString(rewardPoints)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentInfo> {
        override fun createFromParcel(parcel: Parcel): PaymentInfo {
            return PaymentInfo(parcel)
        }

        override fun newArray(size: Int): Array<PaymentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
