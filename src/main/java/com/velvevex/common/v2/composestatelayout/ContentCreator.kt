/*
 * Rebuilds the Content singleton from a parcel, consuming the one int marker that Content writes
 * so the read position stays aligned.
 */
package com.velvevex.common.v2.composestatelayout

import android.os.Parcel
import android.os.Parcelable

class ContentCreator : Parcelable.Creator<State.Content> {
    override fun createFromParcel(parcel: Parcel): State.Content {
        parcel.readInt()
        return State.Content
    }

    override fun newArray(size: Int): Array<State.Content?> {
        return arrayOfNulls(size)
    }

}
