/*
 * Carries the sheet's three launch values through a Bundle with hand-written Parcelable support,
 * so the Parcel constructor must read in the exact order writeToParcel writes: the flag as an int,
 * then the two nullable strings.
 */
package com.velvevex.checkout.ui.payment.addgiftcard

import android.os.Parcel
import android.os.Parcelable

data class AddVelvevexGiftCardArguments(
    val isOTPMultiCheck: Boolean,
    val giftCardThresholdTxt: String?,
    val refundChequeThresholdTxt: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isOTPMultiCheck) 1 else 0)
        parcel.writeString(giftCardThresholdTxt)
        parcel.writeString(refundChequeThresholdTxt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddVelvevexGiftCardArguments> =
            object : Parcelable.Creator<AddVelvevexGiftCardArguments> {
                override fun createFromParcel(parcel: Parcel): AddVelvevexGiftCardArguments {
                    return AddVelvevexGiftCardArguments(parcel)
                }

                override fun newArray(size: Int): Array<AddVelvevexGiftCardArguments?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
