/*
 * Add-to-wishlist analytics event with market, delivery, currency, value and item fields, all
 * nullable.
 */
package analytics

import app.cart3.CartItem
import app.events.AnalyticsEvent

data class AddToWishlist(
    val cdMarketType: String?,
    val cdDeliveryType: String?,
    val currency: String?,
    val value: Double?,
    val analyticsProductItemList: List<CartItem>?
) : AnalyticsEvent()
