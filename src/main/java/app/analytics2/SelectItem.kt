/*
 * Event payload for choosing an item from a list, with list identity, search term and the chosen
 * CartItem entries.
 */
package app.analytics2

import app.cart3.CartItem
import app.events.AnalyticsEvent

data class SelectItem(
    val cdMarketType: String?,
    val cdDeliveryType: String?,
    val itemListId: String?,
    val itemListName: String?,
    val searchTerm: String?,
    val analyticsProductItemList: List<CartItem>?
): AnalyticsEvent()
