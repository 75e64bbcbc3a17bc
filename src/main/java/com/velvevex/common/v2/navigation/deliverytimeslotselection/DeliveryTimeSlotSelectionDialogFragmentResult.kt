/*
 * Models the three results a delivery time slot selection dialog can return: express, scheduled
 * pickup and scheduled delivery. Each is a parcelable variant with its own CREATOR, so it can
 * travel in a bundle. All variants expose shouldCloseDialog, and the scheduled ones also carry
 * slot code, date and time strings.
 */
package com.velvevex.common.v2.navigation.deliverytimeslotselection

import android.os.Parcel
import android.os.Parcelable

sealed class DeliveryTimeSlotSelectionDialogFragmentResult : Parcelable {

    data class Express(override val shouldCloseDialog: Boolean) : DeliveryTimeSlotSelectionDialogFragmentResult() {

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The flag is stored as an int, 1 for true and 0 for false; ExpressResultCreator reads
            // any nonzero value back as true.
            dest.writeInt(if (shouldCloseDialog) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Express> = ExpressResultCreator()
        }
    }

    data class ScheduledPickup(
        val selectedTimeSlotCode: String,
        val selectedDateSlot: String,
        val selectedTimeSlot: String,
        override val shouldCloseDialog: Boolean
    ) : DeliveryTimeSlotSelectionDialogFragmentResult() {

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This order is the order ScheduledPickupCreator must read in: three strings, then the
            // close flag as an int.
            with(dest) {
                writeString(selectedTimeSlotCode)
                writeString(selectedDateSlot)
                writeString(selectedTimeSlot)
                writeInt(if (shouldCloseDialog) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ScheduledPickup> = ScheduledPickupCreator()
        }
    }

    /**
     * Parcelled exactly like ScheduledPickup, so the two differ only in Kotlin type and creator.
     */
    data class ScheduledDelivery(
        val selectedTimeSlotCode: String,
        val selectedDateSlot: String,
        val selectedTimeSlot: String,
        override val shouldCloseDialog: Boolean
    ) : DeliveryTimeSlotSelectionDialogFragmentResult() {

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(selectedTimeSlotCode)
                writeString(selectedDateSlot)
                writeString(selectedTimeSlot)
                writeInt(if (shouldCloseDialog) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ScheduledDelivery> = ScheduledDeliveryCreator()
        }
    }

    abstract val shouldCloseDialog: Boolean
}
