/*
 * Bundles the optional MasterPass card model, brand gift payment info and payment analytics model
 * with a flag for whether MasterPass is active.
 */
package checkout.payment.state

import com.velvevex.checkout.ui.payment.creditcardv2.ui.PayWithMasterPassCardModel
import giftpayment.GiftPaymentTypeInfo

data class CheckoutMainDataState(
    val payWithMasterPassCardModel: PayWithMasterPassCardModel?,
    val brandGiftPaymentTypeInfo: GiftPaymentTypeInfo?,
    val paymentAnalyticsModel: PaymentAnalyticsModel?,
    val isMasterPassActive: Boolean,
)
