/*
 * Pairs the saved cards with the chosen one; null means none is chosen.
 */
package app.checkout.model

import checkout.savedcards.SavedCardItem

data class CheckoutCraftgateSavedCardInformation(
    val listOfCards : List<SavedCardItem> = emptyList(),
    val selectedSavedCard: SavedCardItem? = null
)
