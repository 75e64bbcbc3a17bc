/*
 * Holds the express delivery option's state: whether a time slot can be chosen, the delivery info,
 * whether it is selected, and optional unavailable content.
 */
package app.checkout.expressdelivery

import com.velvevex.repository.domain.checkout.delivery.timeslot.model.ExpressStatus
import delivery.ExpressDeliveryInfo
import unavailable.UnavailableContent

data class LandeVelExpressDeliveryViewState(
    val isTimeSlotSelectable: Boolean,
    val expressDeliveryInfo: ExpressDeliveryInfo,
    val isSelected: Boolean,
    val expressUnavailableContent: UnavailableContent?,
) {
    /**
     * Recomputed on each read and true only when expressDeliveryStatus equals
     * ExpressStatus.PASSIVE.
     */
    val isPassive get() = expressDeliveryInfo.expressDeliveryStatus == ExpressStatus.PASSIVE
}
