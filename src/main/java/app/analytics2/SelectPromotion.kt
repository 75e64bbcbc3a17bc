package app.analytics2

import app.events.AnalyticsEvent

/**
 * Carries promotion items rather than product items; the list may be null.
 */
data class SelectPromotion(
    val analyticsPromotionItemList: List<PromotionItem>?
): AnalyticsEvent()
