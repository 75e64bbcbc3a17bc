/*
 * Wraps a single embroidery status for the Craftgate cards status view.
 */
package app.checkout.viewstate

import app.checkout.state.EmbroideryStatus

data class CraftgateCardsStatusViewState(
    val status: EmbroideryStatus,
)
