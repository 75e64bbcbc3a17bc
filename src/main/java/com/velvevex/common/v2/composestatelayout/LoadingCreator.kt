/*
 * Rebuilds a Loading state from the single nullable string that Loading writes, so a null message
 * round-trips as null.
 */
package com.velvevex.common.v2.composestatelayout

import android.os.Parcel
import android.os.Parcelable

class LoadingCreator : Parcelable.Creator<State.Loading> {
    override fun createFromParcel(parcel: Parcel): State.Loading {
        return State.Loading(parcel.readString())
    }

    override fun newArray(size: Int): Array<State.Loading?> {
        return arrayOfNulls(size)
    }

}
