/*
 * Describes one delivery date: its display labels, whether it is selected, and the time slots
 * offered on that date.
 */
package checkout.delivery.timeslot

data class DeliveryDateOfSlotItem(
    val dateOfSlots: String?,
    val isSelected: Boolean,
    val dayOfWeek: String?,
    val shortFormattedDate: String?,
    val timeSlots: List<DeliveryTimeSlotItem>
) {
    /**
     * Prints under a Checkout-prefixed label rather than the class name; each time slot is printed
     * by its own toString.
     */
    override fun toString(): String =
        "CheckoutDeliveryDateOfSlotItem(dateOfSlots=$dateOfSlots, isSelected=$isSelected, dayOfWeek=$dayOfWeek, " +
            "shortFormattedDate=$shortFormattedDate, timeSlots=$timeSlots)"
}
