/*
 * Checkout-start analytics event: the wishlist fields plus totalDiscount and coupon, every one
 * nullable.
 */
package analytics

import app.cart3.CartItem
import app.events.AnalyticsEvent

data class BeginCheckout(
    val cdMarketType: String?,
    val cdDeliveryType: String?,
    val currency: String?,
    val value: Double?,
    val totalDiscount: Double?,
    val coupon: String?,
    val analyticsProductItemList: List<CartItem>?
) : AnalyticsEvent()
