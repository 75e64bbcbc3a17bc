/*
 * Carries an order's discount and price totals as optional strings, readable from JSON via Moshi
 * and passable between Android components as a Parcelable.
 */
package com.velvevex.repository.model.entities.account.order.ordermain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderPaymentSummary(val totalDiscount: String?, val totalPrice: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPaymentSummary> = Creator()
    }

    class Creator : Parcelable.Creator<OrderPaymentSummary> {
        /**
         * Reads the two strings in the same order writeToParcel writes them; swapping either side
         * would exchange discount and price.
         */
        override fun createFromParcel(parcel: Parcel): OrderPaymentSummary {
            return OrderPaymentSummary(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderPaymentSummary?> {
            return arrayOfNulls(size)

        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(totalDiscount)
        dest.writeString(totalPrice)
    }

}
