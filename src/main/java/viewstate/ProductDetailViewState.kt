package viewstate

import checkout.savedcards.SavedCardItem

/** What a saved card's row (components.SavedCardView) shows: the card. */
data class ProductDetailViewState(val card: SavedCardItem)
