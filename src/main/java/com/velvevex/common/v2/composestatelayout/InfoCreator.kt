/*
 * Rebuilds an Info state by reading an InfoModel with its own creator, since Info writes only the
 * model's fields.
 */
package com.velvevex.common.v2.composestatelayout

import android.os.Parcel
import android.os.Parcelable

class InfoCreator : Parcelable.Creator<State.Info> {
    override fun createFromParcel(parcel: Parcel): State.Info {
        return InfoModel.CREATOR.createFromParcel(parcel).run(State::Info)
    }

    override fun newArray(size: Int): Array<State.Info?> {
        return arrayOfNulls(size)
    }
}
