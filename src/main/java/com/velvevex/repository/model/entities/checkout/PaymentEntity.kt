/*
 * Holds a single payment type string and carries it across Android components as a Parcel, where
 * that string is the only field written and read.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentEntity(var paymentType: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentEntity> {
        override fun createFromParcel(parcel: Parcel): PaymentEntity {
            // The !! throws NullPointerException if the parcel holds null at this position.
            return PaymentEntity(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentEntity?> {
            return arrayOfNulls(size)
        }
    }
}
