package landevel

import checkout.delivery.timeslot.DeliveryTimeSlotItem

/**
 * Item view state that stores time-slot.
 */
data class LandeVelTimeSlotItemViewState(val itemTimeSlot: DeliveryTimeSlotItem,
                                              val isTimeSlotSelectable: Boolean
)
