/*
 * Event payload for a shown item list. Delivery type and list id are required, and the items come
 * as a mutable ArrayList.
 */
package app.analytics2

import app.cart3.CartItem
import app.events.AnalyticsEvent

data class ViewItemList(
    val cdMarketType: String?,
    val cdDeliveryType: String,
    val itemListId: String,
    val itemListName: String?,
    val searchTerm: String?,
    val analyticsProductItemList: ArrayList<CartItem>
): AnalyticsEvent()
