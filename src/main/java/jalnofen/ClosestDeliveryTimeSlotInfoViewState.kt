/*
 * Wraps one closest delivery slot for the pager page's ToolbarHeader.
 */
package jalnofen

import checkout.delivery.timeslot.ClosestDeliverySlot

data class ClosestDeliveryTimeSlotInfoViewState(val closestDeliverySlot: ClosestDeliverySlot)
