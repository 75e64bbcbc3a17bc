package app.listing.action

/**
 * Carries a list of promotions, typed as Any, for a view event.
 */
data class ViewPromotionAction(val promotionsList: List<Any>) : ListingAction()
