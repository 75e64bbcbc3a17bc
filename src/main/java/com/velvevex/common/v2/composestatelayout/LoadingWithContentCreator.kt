/*
 * Rebuilds a LoadingWithContent state from a presence flag followed, only when the flag is
 * nonzero, by a LoadingType constant's name.
 */
package com.velvevex.common.v2.composestatelayout

import android.os.Parcel
import android.os.Parcelable

class LoadingWithContentCreator : Parcelable.Creator<State.LoadingWithContent> {
    override fun createFromParcel(parcel: Parcel): State.LoadingWithContent {
        // valueOf throws if the stored name matches no LoadingType constant.
        return State.LoadingWithContent(if (parcel.readInt() == 0) null else LoadingType.valueOf(parcel.readString()!!))
    }

    override fun newArray(size: Int): Array<State.LoadingWithContent?> {
        return arrayOfNulls(size)
    }

}
