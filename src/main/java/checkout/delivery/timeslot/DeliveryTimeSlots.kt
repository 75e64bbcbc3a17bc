/*
 * Gathers the delivery choices for checkout: the dates with their time slots, the selected date,
 * an optional closest scheduled slot, the express slot, the selected slot type and a text.
 */
package checkout.delivery.timeslot

import com.velvevex.repository.domain.checkout.delivery.timeslot.model.DeliverySlotType

data class DeliveryTimeSlots(
    val dateOfSlots: List<DeliveryDateOfSlotItem>?,
    val selectedDateOfSlot: DeliveryDateOfSlotItem?,
    val closestDeliverySlot: ClosestDeliverySlot?,
    val expressDeliverySlot: ExpressDeliverySlot,
    val selectedTimeSlotType: DeliverySlotType?,
    val text: String?
) {
    override fun toString(): String =
        "CheckoutDeliveryTimeSlots(dateOfSlots=$dateOfSlots, selectedDateOfSlot=$selectedDateOfSlot, " +
            "closestDeliverySlot=$closestDeliverySlot, expressDeliverySlot=$expressDeliverySlot, " +
            "selectedTimeSlotType=$selectedTimeSlotType, text=$text)"
}
