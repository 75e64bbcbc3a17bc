/*
 * Recreates a SummaryFragmentCallback from a parcel by reading one int and returning a fresh
 * callback, so nothing read is kept.
 */
package com.velvevex.checkout.ui.summary

import android.os.Parcel
import android.os.Parcelable

class SummaryFragmentCallbackCreator : Parcelable.Creator<SummaryFragment.SummaryFragmentCallback> {
    override fun createFromParcel(parcel: Parcel): SummaryFragment.SummaryFragmentCallback {
        parcel.readInt()
        return SummaryFragment.SummaryFragmentCallback()
    }

    /**
     * Slots start as null until filled.
     */
    override fun newArray(size: Int): Array<SummaryFragment.SummaryFragmentCallback?> {
        return arrayOfNulls(size)
    }
}
