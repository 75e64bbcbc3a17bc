/*
 * Event payload holding promotion items; both the list and each entry may be null.
 */
package app.analytics2

import analytics.AnalyticsPromotionItem
import app.events.AnalyticsEvent

data class SelectPromotion(
    val analyticsPromotionItemList: List<AnalyticsPromotionItem?>?
): AnalyticsEvent()
