/*
 * Rebuilds the time-slot dialog's two scheduled results from a parcel, both reading the same
 * layout. A missing string becomes empty rather than null, and any nonzero int reads as true.
 */
package com.velvevex.common.v2.navigation.deliverytimeslotselection

import android.os.Parcel
import android.os.Parcelable

/** Reads what ScheduledPickup writes: three strings, then the flag int. */
class ScheduledPickupCreator : Parcelable.Creator<DeliveryTimeSlotSelectionDialogFragmentResult.ScheduledPickup> {
    /**
     * Kotlin evaluates the arguments left to right, so the constructor's first three parameters
     * receive the strings in written order. Reordering the arguments would mismatch every field.
     */
    override fun createFromParcel(source: Parcel) = DeliveryTimeSlotSelectionDialogFragmentResult.ScheduledPickup(
        source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty(), source.readInt() != 0
    )

    override fun newArray(size: Int): Array<DeliveryTimeSlotSelectionDialogFragmentResult.ScheduledPickup?> = arrayOfNulls(size)
}

/** Reads what ScheduledDelivery writes: three strings, then the flag int. */
class ScheduledDeliveryCreator : Parcelable.Creator<DeliveryTimeSlotSelectionDialogFragmentResult.ScheduledDelivery> {
    override fun createFromParcel(source: Parcel) = DeliveryTimeSlotSelectionDialogFragmentResult.ScheduledDelivery(
        source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty(), source.readInt() != 0
    )

    override fun newArray(size: Int): Array<DeliveryTimeSlotSelectionDialogFragmentResult.ScheduledDelivery?> = arrayOfNulls(size)
}
