package app.listing.action

/** What the user did on a listing row (product, cart, favourite, deep link), handled by ListingEventHandler. */
sealed class ListingAction
