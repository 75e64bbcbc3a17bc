/*
 * Holds an rmaCode and its rmaCodeText, both required. Moshi maps them to JSON, and Android can
 * transfer them as a Parcel.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RMADetail(
    @Json(name = "rmaCode")
    val rmaCode: String,
    @Json(name = "rmaCodeText")
    val rmaCodeText: String
) : Parcelable {
    /**
     * Reads rmaCode and then rmaCodeText, matching the order in writeToParcel. Each read is
     * asserted non-null, so a parcel holding null in either slot throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rmaCode)
        parcel.writeString(rmaCodeText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RMADetail> {
        override fun createFromParcel(parcel: Parcel): RMADetail {
            return RMADetail(parcel)
        }

        override fun newArray(size: Int): Array<RMADetail?> {
            return arrayOfNulls(size)
        }
    }
}
