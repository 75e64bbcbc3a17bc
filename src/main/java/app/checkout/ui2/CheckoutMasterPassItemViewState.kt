package app.checkout.ui2

import androidx.annotation.DrawableRes
import com.velvevex.repository.domain.checkout.payment.CheckoutCreditCardType
import payment.masterpass.MasterPassCardItem

data class CheckoutMasterPassItemViewState(
    val checkMasterPassCardItem: MasterPassCardItem,
) {
    @DrawableRes
    fun getCardIconResId(): Int {
        // A null maskedPan is looked up as an empty string rather than skipped.
        val checkoutCreditCardType =
            CheckoutCreditCardType.resolve(checkMasterPassCardItem.maskedPan.orEmpty())
        // Card brand icon chosen by the position of the card type
        return when (checkoutCreditCardType.ordinal) {
            // Reordering CheckoutCreditCardType entries changes which icon each card type gets.
            0 -> 2131231265
            1 -> 2131231369
            2 -> 2131231157
            3 -> 2131231358
            else -> 0
        }
    }
}
