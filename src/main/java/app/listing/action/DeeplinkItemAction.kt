/*
 * Carries a deeplink to open, with an optional landing title and promotion analytics.
 */
package app.listing.action

import analytics.AnalyticsPromotionItem

data class DeeplinkItemAction(
    val deeplink: String,
    val landingTitle: String?,
    val analyticsPromotionItem: AnalyticsPromotionItem?
) : ListingAction()
