/*
 * Rebuilds the None singleton from a parcel, consuming the one int marker that None writes so
 * reads stay aligned.
 */
package com.velvevex.common.v2.composestatelayout

import android.os.Parcel
import android.os.Parcelable

class NoneCreator : Parcelable.Creator<State.None> {
    override fun createFromParcel(parcel: Parcel): State.None {
        parcel.readInt()
        return State.None
    }

    override fun newArray(size: Int): Array<State.None?> {
        return arrayOfNulls(size)
    }

}
