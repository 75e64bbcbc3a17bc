package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable

/**
 * The order's consignment-cancel notice: its text and type, as the order detail's
 * "consignmentCancelText" object gives them.
 */
data class ConsignmentCancel(
    val text: String?,
    val type: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConsignmentCancel> {
        override fun createFromParcel(parcel: Parcel): ConsignmentCancel =
            ConsignmentCancel(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ConsignmentCancel?> = arrayOfNulls(size)
    }
}
