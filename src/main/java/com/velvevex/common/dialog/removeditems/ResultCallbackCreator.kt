/*
 * Restores a ResultCallback by reading back the single int its writeToParcel writes and returning
 * a new base instance, so both sides must keep that layout.
 */
package com.velvevex.common.dialog.removeditems

import android.os.Parcel
import android.os.Parcelable
import com.velvevex.common.dialog.removeditems.RemovedItemsDialogFragment.ResultCallback

class ResultCallbackCreator : Parcelable.Creator<ResultCallback> {
    override fun createFromParcel(parcel: Parcel): ResultCallback {
        parcel.readInt()
        return ResultCallback()
    }

    override fun newArray(size: Int): Array<ResultCallback?> {
        return arrayOfNulls(size)
    }
}
