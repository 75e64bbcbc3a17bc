/*
 * Selected pickup market text; null or empty means none is chosen.
 */
package app.delivery.viewmodel

data class DeliveryPointViewState(
    val pickUpMarketInfo: String?
)
