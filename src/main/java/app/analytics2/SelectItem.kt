package app.analytics2

import app.events.AnalyticsEvent

/**
 * Every field is nullable, including the product list, and none has a default.
 */
data class SelectItem(
    val cdMarketType: String?,
    val cdDeliveryType: String?,
    val itemListId: String?,
    val itemListName: String?,
    val searchTerm: String?,
    val analyticsProductItemList: List<ProductItem>?
): AnalyticsEvent()
