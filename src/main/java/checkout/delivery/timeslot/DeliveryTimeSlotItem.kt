/*
 * Describes one time slot within a date: its time, display text, optional code and status, and its
 * availability and selection flags.
 */
package checkout.delivery.timeslot

data class DeliveryTimeSlotItem(
    val timeSlotTime: String,
    val isAvailable: Boolean,
    val code: String?,
    val status: String?,
    val isSelected: Boolean,
    val text: String
) {
    /**
     * Null code or status values print as the text null.
     */
    override fun toString(): String =
        "CheckoutDeliveryTimeSlotItem(timeSlotTime=$timeSlotTime, isAvailable=$isAvailable, code=$code, " +
            "status=$status, isSelected=$isSelected, text=$text)"
}
