/*
 * Completed-order analytics event with transaction, payment, tax, shipping and discount data plus
 * the CartItem list.
 */
package analytics

import app.cart3.CartItem
import app.events.AnalyticsEvent

/**
 * currency falls back to "TRY"; because later parameters have no defaults, leaving it out requires
 * named arguments.
 */
data class Purchase(
    val cdMarketType: String?,
    val cdDeliveryType: String,
    val paymentType: String?,
    val transactionId: String?,
    val value: Double?,
    val tax: Double?,
    val shipping: Double,
    val shippingTier: String?,
    val shippingHourPrefer: String,
    val shippingDatePrefer: String,
    val currency: String = "TRY",
    val coupon: String?,
    val totalDiscount: Double,
    val analyticsProductItemList: ArrayList<CartItem>
) : AnalyticsEvent()
