/*
 * Rebuilds the Error singleton from a parcel, consuming the one int marker that Error writes so
 * the read position stays aligned.
 */
package com.velvevex.common.v2.composestatelayout

import android.os.Parcel
import android.os.Parcelable

class ErrorCreator : Parcelable.Creator<State.Error> {
    override fun createFromParcel(parcel: Parcel): State.Error {
        parcel.readInt()
        return State.Error
    }

    override fun newArray(size: Int): Array<State.Error?> {
        return arrayOfNulls(size)
    }

}
