/*
 * View state holding only the current status, an EmbroideryStatus value.
 */
package app.savedcards.masterpass

import app.checkout.state.EmbroideryStatus

data class MasterPassCardsStatusViewState(
    val status: EmbroideryStatus,
)
