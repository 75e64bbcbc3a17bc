/*
 * Rebuilds an Express result by reading the single int that Express.writeToParcel writes, with any
 * nonzero value meaning true; newArray returns an all-null array.
 */
package com.velvevex.common.v2.navigation.deliverytimeslotselection

import android.os.Parcel
import android.os.Parcelable

class ExpressResultCreator : Parcelable.Creator<DeliveryTimeSlotSelectionDialogFragmentResult.Express> {

    override fun createFromParcel(source: Parcel): DeliveryTimeSlotSelectionDialogFragmentResult.Express = DeliveryTimeSlotSelectionDialogFragmentResult.Express(
        shouldCloseDialog = source.readInt() != 0
    )

    override fun newArray(size: Int): Array<DeliveryTimeSlotSelectionDialogFragmentResult.Express?> = arrayOfNulls(size)

}
