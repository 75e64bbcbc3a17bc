/*
 * Listing event asking the screen to open the given deeplink string.
 */
package app.flow.mapping

data class NavigateToDeeplink(val deeplink: String) : ListingEvent()
