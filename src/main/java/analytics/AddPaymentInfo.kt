/*
 * Payment-step analytics event carrying cart value, discount, coupon, payment type and shipping
 * choices, plus the CartItem list; value and totalDiscount must be non-null.
 */
package analytics

import app.cart3.CartItem
import app.events.AnalyticsEvent

data class AddPaymentInfo(
    val cdMarketType: String?,
    val cdDeliveryType: String?,
    val currency: String?,
    val value: Double,
    val totalDiscount: Double,
    val coupon: String?,
    val paymentType: String?,
    val shippingTier: String?,
    val shipping: Double?,
    val shippingDatePrefer: String?,
    val shippingHourPrefer: String?,
    val analyticsProductItemList: ArrayList<CartItem>
) : AnalyticsEvent()
