/*
 * Pairs two optional strings, cargoName and cargoPayment, for JSON parsing through the generated
 * adapter and for transfer in a Parcel.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarrierInfo(
    val cargoName: String?,
    val cargoPayment: String?
) : Parcelable {
    /**
     * Reads cargoName and then cargoPayment, mirroring writeToParcel. Either may be null and stays
     * null after the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cargoName)
        parcel.writeString(cargoPayment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarrierInfo> {
        override fun createFromParcel(parcel: Parcel): CarrierInfo {
            return CarrierInfo(parcel)
        }

        override fun newArray(size: Int): Array<CarrierInfo?> {
            return arrayOfNulls(size)
        }
    }
}
