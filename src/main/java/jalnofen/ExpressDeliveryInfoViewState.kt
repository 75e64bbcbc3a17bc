/*
 * Wraps one express delivery slot for the pager page's ExpressStatusInfo.
 */
package jalnofen

import checkout.delivery.timeslot.ExpressDeliverySlot

data class ExpressDeliveryInfoViewState(val expressDeliverySlot: ExpressDeliverySlot)
