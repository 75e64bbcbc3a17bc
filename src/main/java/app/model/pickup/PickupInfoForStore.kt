/*
 * Holds a store's pickup date, info and warning texts, each nullable.
 */
package app.model.pickup

data class PickupInfoForStore(
    val estimatedDeliveryDateText: String?,
    val infoTexts: List<String>?,
    val warningText: String?
)
