/*
 * Carries the text to show when a quantity limit is exceeded.
 */
package app.listing.action

data class MaxQuantityErrorAction(val text: String) : ListingAction()
