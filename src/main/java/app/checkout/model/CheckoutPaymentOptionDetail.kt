/*
 * Bundles what the payment step needs: a summary, option info texts, gift payment texts, an OTP
 * flag, an optional total price, the available options, MasterPass links and optional analytics
 * parameters.
 */
package app.checkout.model

import app.checkout3.CheckoutPaymentOption
import app.checkout3.PaymentSummary
import com.velvevex.repository.data.analytics.AnalyticsParameterResponse
import com.velvevex.repository.model.entities.PriceEntity

data class CheckoutPaymentOptionDetail(
    val paymentSummary: PaymentSummary,
    val paymentOptionInfoList: ArrayList<CheckoutPaymentOptionInfo>,
    val velvevexGiftPaymentTypeInfo: VelvevexGiftPaymentTypeInfo,
    val isOtpEnable: Boolean,
    val totalPrice: PriceEntity?,
    val paymentOptions: List<CheckoutPaymentOption>,
    val masterpassLinks: CheckoutMasterPassLinks,
    val analyticsParameterResponse: AnalyticsParameterResponse?
)
