/*
 * Holds two optional strings that both default to null, and sends them through Android parcels as
 * desc and then text.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDescription(
    val desc: String? = null,
    val text: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentDescription> {
        /**
         * Must read in the order writeToParcel writes: desc first, then text. A null written with
         * writeString reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): PaymentDescription {
            return PaymentDescription(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentDescription?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }
}
