/*
 * Holds an embroidery status together with a flag for whether content exists.
 */
package app.checkout.deliveryslot

import app.checkout.state.EmbroideryStatus

data class DeliveryTimeSlotSelectionStatusViewState(
    val status: EmbroideryStatus,
    val hasContent: Boolean
)
