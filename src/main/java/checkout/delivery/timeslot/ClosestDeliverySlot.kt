/*
 * Holds the nearest scheduled delivery slot as display text for its day and time range.
 */
package checkout.delivery.timeslot

import com.velvevex.repository.domain.checkout.delivery.timeslot.model.DeliverySlotType

data class ClosestDeliverySlot(
    val day: String,
    val timeRangeText: String
) : DeliverySlot() {
    /**
     * Declared in the body, so equals, hashCode, copy and toString all ignore it; it is always
     * SCHEDULED.
     */
    val type: DeliverySlotType = DeliverySlotType.SCHEDULED

    override fun toString(): String = "Closest(day=$day, timeRangeText=$timeRangeText)"
}
