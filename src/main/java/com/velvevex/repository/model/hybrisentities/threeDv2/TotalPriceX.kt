package com.velvevex.repository.model.hybrisentities.threeDv2

import android.os.Parcel
import android.os.Parcelable

/**
 * The order's total price: currency and amount, both nullable. A 0/1 flag precedes the amount in
 * the parcel.
 */
data class TotalPriceX(
    val currencyIso: String?,
    val `value`: Double?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currencyIso)
        if (value == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(value) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TotalPriceX> {
        override fun createFromParcel(parcel: Parcel): TotalPriceX =
            TotalPriceX(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readDouble())

        override fun newArray(size: Int): Array<TotalPriceX?> = arrayOfNulls(size)
    }
}
