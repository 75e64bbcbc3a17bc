/*
 * Carries three optional strings, iban, name and paymentType. A Moshi-generated adapter reads them
 * from JSON, and Android passes them as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same order. Since all three are strings, a mismatch would silently swap values
 * instead of failing.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankTransfer(
    val iban: String?,
    val name: String?,
    val paymentType: String?
) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Order iban, name, paymentType must match the Parcel constructor's three readString calls.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iban)
        parcel.writeString(name)
        parcel.writeString(paymentType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankTransfer> {
        override fun createFromParcel(parcel: Parcel): BankTransfer {
            return BankTransfer(parcel)
        }

        override fun newArray(size: Int): Array<BankTransfer?> {
            return arrayOfNulls(size)
        }
    }
}
