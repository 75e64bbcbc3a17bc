/*
 * Event payload for a product detail view, listing ProductItem entries rather than general
 * CartItem values.
 */
package app.analytics2

import app.events.AnalyticsEvent

/**
 * itemListId falls back to a fixed detail-listing id when omitted.
 */
data class ViewItem(
    val cdMarketType: String?,
    val cdDeliveryType: String?,
    val itemListId: String = "product_detail_listing",
    val itemListName: String?,
    val currency: String?,
    val value: Double?,
    val analyticsProductItemList: List<ProductItem>
): AnalyticsEvent()
