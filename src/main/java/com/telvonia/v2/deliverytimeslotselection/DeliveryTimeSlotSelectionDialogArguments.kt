/*
 * Carries the settings for the delivery time slot dialog as one Parcelable value; @Parcelize
 * generates the parceling code, so every property must remain a type it supports.
 */
package com.telvonia.v2.deliverytimeslotselection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryTimeSlotSelectionDialogArguments(
    val isTimeSlotSelectable: Boolean,
    val isSelectedExpressDelivery: Boolean,
    val selectedDateSlotName: String?,
    val selectedTimeSlotName: String?,
    val orderCode: String?,
    val orderStoreId: String?,
    val isOrderPickup: Boolean?,
    val countyCode: String?,
    val shouldSetSelectedTimeSlot: Boolean,
    val deliveryLocationDescription: String?
) : Parcelable
