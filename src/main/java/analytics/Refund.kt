/*
 * Refund analytics event tying a required transactionId and value to the refunded CartItem list.
 */
package analytics

import app.cart3.CartItem
import app.events.AnalyticsEvent

data class Refund(
    val transactionId: String,
    val currency : String?,
    val value: Double,
    val analyticsProductItemList: ArrayList<CartItem>
) : AnalyticsEvent()
