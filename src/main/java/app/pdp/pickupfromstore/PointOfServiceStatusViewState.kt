/*
 * Status choosing the store list's loading, content or empty display.
 */
package app.pdp.pickupfromstore

import app.checkout.state.EmbroideryStatus

data class PointOfServiceStatusViewState(
    val status: EmbroideryStatus,
)
