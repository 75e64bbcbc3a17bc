/*
 * Wraps the loading status that drives the pickup header's shimmer.
 */
package app.pdp.pickupfromstore

import app.checkout.state.EmbroideryStatus

data class PickupHeaderStatusViewState(
    val status: EmbroideryStatus,
)
