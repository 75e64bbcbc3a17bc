package app.checkout.viewstate

/**
 * The saved cards list came back empty.
 */
data object SavedCardsEmpty : SavedCardsEvent()
