/*
 * Shipping-step analytics event; it extends BaseAnalyticsEvent and lists AnalyticsProductItem, not
 * CartItem, and requires non-null delivery type, coupon and shipping preferences.
 */
package analytics

import events.BaseAnalyticsEvent

data class AddShippingInfo(
    val cdMarketType: String?,
    val cdDeliveryType: String,
    val currency: String?,
    val value: Double,
    val totalDiscount: Double,
    val coupon: String,
    val shippingTier: String?,
    val shipping: Double,
    val shippingDatePrefer: String,
    val shippingHourPrefer: String,
    val analyticsProductItemList: ArrayList<AnalyticsProductItem>
) : BaseAnalyticsEvent()
