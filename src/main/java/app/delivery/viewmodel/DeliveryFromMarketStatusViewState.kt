/*
 * Wraps the status applied to the market delivery screen's state layout.
 */
package app.delivery.viewmodel

import app.checkout.state.EmbroideryStatus

data class DeliveryFromMarketStatusViewState(
    val status: EmbroideryStatus
)
