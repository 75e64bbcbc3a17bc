package com.velvevex.common.v2.composedesign.core.price.domain

import android.os.Parcel
import android.os.Parcelable

internal class DiscountedCreator : Parcelable.Creator<OzdPriceStyle.Discounted> {
    /**
     * Reads the fields in the order Discounted.writeToParcel writes them: three strings, a double, then
     * two strings.
     */
    override fun createFromParcel(parcel: Parcel) = OzdPriceStyle.Discounted(
        currentPrice = parcel.readString()!!,
        originalPrice = parcel.readString()!!,
        discountBadge = parcel.readString()!!,
        rawValue = parcel.readDouble(),
        currency = parcel.readString()!!,
        firebaseCurrency = parcel.readString()!!
    )

    override fun newArray(size: Int): Array<OzdPriceStyle.Discounted?> {
        return arrayOfNulls(size)
    }
}
