package app.checkout.viewstate

/**
 * One-off events of the saved cards screen.
 */
sealed class SavedCardsEvent
