/*
 * Event payload for viewing the cart: context values, currency, total value, total discount and
 * the cart's items, all nullable.
 */
package app.analytics2

import app.cart3.CartItem
import app.events.AnalyticsEvent

data class ViewCart(
    val cdMarketType: String?,
    val cdDeliveryType: String?,
    val currency: String?,
    val value: Double?,
    val totalDiscount: Double?,
    val analyticsProductItemList: List<CartItem>?
): AnalyticsEvent()
