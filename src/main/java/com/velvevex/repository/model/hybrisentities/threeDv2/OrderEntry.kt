/*
 * Holds one order entry's number, quantity and total price, and flattens it into a Parcel using
 * the same scheme Order uses: an int marker of 0 for null or 1 for present, followed by the value.
 * The Parcel constructor reads the three fields back in the order writeToParcel writes them, and
 * CREATOR delegates to that constructor.
 */
package com.velvevex.repository.model.hybrisentities.threeDv2

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderEntry(
    val entryNumber: Int?,
    val quantity: Int?,
    val totalPrice: TotalPrice?
):Parcelable{
    /**
     * A null quantity arrives as a single 0, while a quantity of 3 arrives as 1,3. Reading must
     * consume both ints so that totalPrice starts at the right position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { getApparantState: Int ->
            when (getApparantState) {
                0 -> null
                else -> parcel.readInt()
            }
        },
        parcel.readInt().let { getApparantState: Int ->
            when (getApparantState) {
                0 -> null
                else -> parcel.readInt()
            }
        },
        parcel.readInt().let { getApparantState: Int ->
            when (getApparantState) {
                0 -> null
                else -> TotalPrice.CREATOR.createFromParcel(parcel)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (entryNumber) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(entryNumber)
            }
        }
        when (quantity) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(quantity)
            }
        }
        when (totalPrice) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // TotalPrice writes its own fields here, and TotalPrice.CREATOR reads them back in
                // the constructor.
                totalPrice.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderEntry> = object : Parcelable.Creator<OrderEntry> {
            override fun createFromParcel(parcel: Parcel): OrderEntry {
                return OrderEntry(parcel)
            }

            override fun newArray(size: Int): Array<OrderEntry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
