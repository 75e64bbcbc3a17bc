package analytics

import events.BaseAnalyticsEvent

/**
 * transactionId, value and items are required. currency may be null and has no default.
 */
data class Refund(
    val transactionId: String,
    val currency : String?,
    val value: Double,
    val analyticsProductItemList: ArrayList<AnalyticsProductItem>
) : BaseAnalyticsEvent()
