/*
 * Holds a product's price as four nullable strings: currency, discount rate, old price and current
 * price. These are read from JSON under short keys and passed between Android components as a
 * Parcelable. writeToParcel writes the four strings in declaration order, and createFromParcel
 * reads them back in the same order, so the two must change together. Any null field is carried
 * through as null.
 */
package com.velvevex.repository.model.entities.product_detail

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Price(
    @Json(name = "crc") val currentPriceCurrency: String?, // currency
    @Json(name = "discRate") val discountRate: String?, // discount rate
    @Json(name = "oldPrc") val oldPrice: String?, // old price
    @Json(name = "prc") val currentPrice: String? // current price
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentPriceCurrency)
        parcel.writeString(discountRate)
        parcel.writeString(oldPrice)
        parcel.writeString(currentPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            // The four reads fill the constructor in order, which matches the write order in
            // writeToParcel.
            return Price(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }

}
