/*
 * Rebuilds an OzdPriceStyle.Standard from a parcel by reading its four fields in the order
 * writeToParcel wrote them.
 */
package com.velvevex.common.v2.composedesign.core.price.domain

import android.os.Parcel
import android.os.Parcelable

internal class StandardCreator : Parcelable.Creator<OzdPriceStyle.Standard> {
    /**
     * Each !! throws if a string read comes back null.
     */
    override fun createFromParcel(parcel: Parcel) = OzdPriceStyle.Standard(
        currentPrice = parcel.readString()!!,
        rawValue = parcel.readDouble(),
        currency = parcel.readString()!!,
        firebaseCurrency = parcel.readString()!!
    )

    override fun newArray(size: Int): Array<OzdPriceStyle.Standard?> {
        return arrayOfNulls(size)
    }
}
