/*
 * Event payload for removing items from the cart, with context values, currency, value and the
 * removed CartItem list.
 */
package app.analytics2

import app.cart3.CartItem
import app.events.AnalyticsEvent

/**
 * Every property defaults to null, so callers pass only what they have.
 */
data class RemoveFromCart(
    val cdMarketType: String? = null,
    val cdDeliveryType: String? = null,
    val currency: String? = null,
    val value: Double? = null,
    val cdAddToCartType: String? = null,
    val analyticsProductItemList: List<CartItem>? = null
): AnalyticsEvent()
