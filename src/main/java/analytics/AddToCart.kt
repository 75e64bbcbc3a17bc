package analytics

import events.BaseAnalyticsEvent

data class AddToCart(
    val cdMarketType: String?,
    val cdDeliveryType: String?,
    val currency: String?,
    val value: Double?,
    val cdAddToCartType: String?,
    val analyticsProductItemList: List<AnalyticsProductItem>?

) : BaseAnalyticsEvent() {
    /**
     * The no-argument form leaves every field null, including the item list.
     */
    constructor() : this(null, null, null, null, null, null)
}
