/*
 * A SavedCardsEvent that carries the text of a success message to show.
 */
package app.checkout.viewstate

data class ShowSuccessMessage(val message: String) : SavedCardsEvent()
