/*
 * Describes the express delivery option: its status, a message, a code, the minutes and fee as
 * preformatted strings, and the entries listed as unavailable for express.
 */
package checkout.delivery.timeslot

import com.velvevex.repository.domain.checkout.delivery.timeslot.model.DeliverySlotType
import com.velvevex.repository.domain.checkout.delivery.timeslot.model.ExpressStatus

data class ExpressDeliverySlot(
    val expressDeliveryStatus: ExpressStatus,
    val expressDeliveryMinutes: String,
    val expressDeliveryMessage: String,
    val expressDeliveryFeeFormattedValue: String,
    val expressDeliveryCode: String,
    val expressUnavailableEntries: ExpressUnavailableEntries
) : DeliverySlot() {
    /**
     * Declared in the body, so equals, hashCode, copy and toString all ignore it; it is always
     * EXPRESS.
     */
    val type: DeliverySlotType = DeliverySlotType.EXPRESS

    /**
     * Output starts with Express, not the class name, and prints the nested unavailable entries
     * through their own toString.
     */
    override fun toString(): String =
        "Express(expressDeliveryStatus=$expressDeliveryStatus, expressDeliveryMinutes=$expressDeliveryMinutes, " +
            "expressDeliveryMessage=$expressDeliveryMessage, " +
            "expressDeliveryFeeFormattedValue=$expressDeliveryFeeFormattedValue, " +
            "expressDeliveryCode=$expressDeliveryCode, expressUnavailableEntries=$expressUnavailableEntries)"
}
