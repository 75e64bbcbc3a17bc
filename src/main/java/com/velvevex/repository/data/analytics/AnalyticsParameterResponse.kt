/*
 * Holds optional checkout analytics values (delivery type, discount, voucher codes and shipping
 * details) read from JSON, and lets them pass through an Android Parcel. Every property is
 * nullable and defaults to null. writeToParcel writes the fields in declaration order, and CREATOR
 * reads them back in that same order, so the two must always change together.
 */
package com.velvevex.repository.data.analytics

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticsParameterResponse(
    @Json(name = "deliveryType") val deliveryType: String? = null,
    @Json(name = "totalDiscount") val totalDiscount: Double? = null,
    @Json(name = "voucherCode") val voucherCode: List<String>? = null,
    @Json(name = "shipping") val shipping: Double? = null,
    @Json(name = "shippingTier") val shippingTier: String? = null,
    @Json(name = "shippingDatePrefer") val shippingDatePrefer: String? = null,
    @Json(name = "shippingHourPrefer") val shippingHourPrefer: String? = null
): Parcelable {
    override fun describeContents(): kotlin.Int = 0

    override fun writeToParcel(dest: Parcel, flags: kotlin.Int) {
        dest.writeString(this.deliveryType)
        // A nullable Double can't be written directly, so a 1/0 flag int goes first. For example,
        // a null totalDiscount writes only 0, and createFromParcel sees that flag and restores
        // null without reading a double.
        if (this.totalDiscount != null) {
            dest.writeInt(1)
            dest.writeDouble(this.totalDiscount)
        } else {
            dest.writeInt(0)
        }
        // writeStringList also accepts a null list, and createStringArrayList on the reading side
        // turns that back into null.
        dest.writeStringList(this.voucherCode)
        if (this.shipping != null) {
            dest.writeInt(1)
            dest.writeDouble(this.shipping)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.shippingTier)
        dest.writeString(this.shippingDatePrefer)
        dest.writeString(this.shippingHourPrefer)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsParameterResponse> =
            object : Parcelable.Creator<AnalyticsParameterResponse> {
                // The reads must follow writeToParcel's order exactly: a string, a flagged double,
                // the list, a flagged double, then three strings.
                override fun createFromParcel(parcel: Parcel): AnalyticsParameterResponse =
                    AnalyticsParameterResponse(
                        parcel.readString(),
                        if (parcel.readInt() == 1) parcel.readDouble() else null,
                        parcel.createStringArrayList(),
                        if (parcel.readInt() == 1) parcel.readDouble() else null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )

                override fun newArray(size: kotlin.Int): Array<AnalyticsParameterResponse?> = arrayOfNulls(size)
            }
    }
}
