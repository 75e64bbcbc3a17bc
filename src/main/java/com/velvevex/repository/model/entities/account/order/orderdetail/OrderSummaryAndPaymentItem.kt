/*
 * Holds two optional text values, desc and title, which Moshi maps to and from JSON and Android
 * passes between components in a Parcel; either field may be null on both paths.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderSummaryAndPaymentItem(
        val desc: String?,
        val title: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    )

    /**
     * Writes desc before title, and the Parcel constructor reads them back in that order, so
     * reordering only one side swaps the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderSummaryAndPaymentItem> {
        override fun createFromParcel(parcel: Parcel): OrderSummaryAndPaymentItem {
            return OrderSummaryAndPaymentItem(parcel)
        }

        override fun newArray(size: Int): Array<OrderSummaryAndPaymentItem?> {
            return arrayOfNulls(size)
        }
    }
}
