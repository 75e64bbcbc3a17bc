package com.velvevex.common.v2.composedesign.core.price.domain

import android.os.Parcel
import android.os.Parcelable

internal class PromotionalCreator : Parcelable.Creator<OzdPriceStyle.Promotional> {
    /**
     * Reads the fields in the order Promotional.writeToParcel writes them: three strings, a double, then
     * two strings.
     */
    override fun createFromParcel(parcel: Parcel) = OzdPriceStyle.Promotional(
        currentPrice = parcel.readString()!!,
        originalPrice = parcel.readString()!!,
        promotionBadgeText = parcel.readString()!!,
        rawValue = parcel.readDouble(),
        currency = parcel.readString()!!,
        firebaseCurrency = parcel.readString()!!
    )

    override fun newArray(size: Int): Array<OzdPriceStyle.Promotional?> {
        return arrayOfNulls(size)
    }
}
