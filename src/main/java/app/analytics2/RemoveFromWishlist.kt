/*
 * Event payload describing one item removed from the wishlist, plus its market type.
 */
package app.analytics2

import app.events.AnalyticsEvent

data class RemoveFromWishlist(
    val cdItemName: String?,
    val cdItemId: String?,
    val cdGroupId: String?,
    val cdMarketType: String?
): AnalyticsEvent()
