/*
 * Parcelable wrapper that carries one EmbroideryInfo through navigation. It writes the single
 * nested parcelable, and CREATOR reads it back.
 */
package com.velvevex.common.v2.embroiderysummary

import android.os.Parcel
import android.os.Parcelable
import com.velvevex.repository.v2.embroiderysummary.domain.model.EmbroideryInfo

data class EmbroiderySummaryBottomDialogArguments(
    val embroideryInfo: EmbroideryInfo
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(embroideryInfo, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmbroiderySummaryBottomDialogArguments> = object : Parcelable.Creator<EmbroiderySummaryBottomDialogArguments> {
            override fun createFromParcel(parcel: Parcel) =
                EmbroiderySummaryBottomDialogArguments(parcel.readParcelable(EmbroideryInfo::class.java.classLoader)!!)
            override fun newArray(size: Int) = arrayOfNulls<EmbroiderySummaryBottomDialogArguments>(size)
        }
    }
}
