/*
 * Add-to-cart analytics event whose fields are all nullable.
 */
package analytics

import app.cart3.CartItem
import app.events.AnalyticsEvent

data class AddToCart(
    val cdMarketType: String?,
    val cdDeliveryType: String?,
    val currency: String?,
    val value: Double?,
    val cdAddToCartType: String?,
    val analyticsProductItemList: List<CartItem>?

) : AnalyticsEvent() {
    /**
     * Lets callers build an empty event with every field null.
     */
    constructor() : this(null, null, null, null, null, null)
}
