/*
 * Holds pickup availability and optional estimated shipment and pickup texts.
 */
package app.storedelivery

data class StoreDeliveryPreferencesViewState(
    val isAvailablePickup: Boolean,
    val estimatedShipmentDateText: String?,
    val estimatedPickupDateText: String?,
)
