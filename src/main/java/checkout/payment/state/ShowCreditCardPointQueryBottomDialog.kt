package checkout.payment.state

import com.velvevex.checkout.ui.payment.creditcard.CreditCardRewardPointQueryArguments

/**
 * Dialog event that passes CreditCardRewardPointQueryArguments along as its only payload.
 */
data class ShowCreditCardPointQueryBottomDialog(
    val creditCardPointQueryArguments: CreditCardRewardPointQueryArguments
) : DialogEvent()
