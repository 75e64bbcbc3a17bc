/*
 * Holds one card's payment details as an immutable value: its bank, its card type, which reward
 * programs apply, its installment options, and an optional total price and analytics info.
 */
package app.checkout.model

import app.checkout3.CheckoutInstallmentOptions
import com.velvevex.repository.data.analytics.AnalyticsPaymentInfo
import com.velvevex.repository.domain.checkout.payment.CheckoutCreditCardType
import com.velvevex.repository.model.entities.PriceEntity

data class CheckoutCardInfo(
    val bankName: String?,
    val bankShortName: String?,
    val cardType: CheckoutCreditCardType,
    val cardTypeCode: String?,
    val isCraftgateRewardable: Boolean,
    val isMasterPassRewardable: Boolean,
    val installmentOptions: CheckoutInstallmentOptions,
    val totalPrice: PriceEntity?,
    val analyticsPaymentInfo: AnalyticsPaymentInfo?
)
