/*
 * Immutable state for scheduled delivery: the available dates, an optional closest slot and chosen
 * date, and two selection flags.
 */
package app.pririvel

import checkout.delivery.timeslot.ClosestDeliverySlot
import checkout.delivery.timeslot.DeliveryDateOfSlot

internal data class LandeVelScheduledDeliveryViewState(
    val dateOfSlots: List<DeliveryDateOfSlot>,
    val closestDeliverySlot: ClosestDeliverySlot?,
    val selectedDateSlot: DeliveryDateOfSlot?,
    val isTimeSlotSelectable: Boolean,
    val isSelected: Boolean,
)
