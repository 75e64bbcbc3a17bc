/*
 * Carries saved cards data; CraftgateCardsContent and CraftgateCardsLambda receive it.
 */
package app.checkout.viewstate

import checkout.savedcards.SavedCardsData

data class CraftgateCardsViewState(val craftgateSavedCards: SavedCardsData)
