/*
 * Bundles an analytics parameter response, analytics payment info and a price entity; every field
 * is nullable, so any may be absent.
 */
package checkout.payment.state

import com.velvevex.repository.data.analytics.AnalyticsParameterResponse
import com.velvevex.repository.data.analytics.AnalyticsPaymentInfo
import com.velvevex.repository.model.entities.PriceEntity

data class PaymentAnalyticsModel(
    val analyticsParameterResponse: AnalyticsParameterResponse?,
    val analyticsPaymentInfo: AnalyticsPaymentInfo?,
    val priceModel: PriceEntity?
)
