/*
 * Wraps a MasterPass card item and picks a brand icon drawable from the card type that
 * CheckoutCreditCardType.resolve derives from its masked number; a null masked number is resolved
 * as an empty string.
 */
package app.checkout.ui2

import androidx.annotation.DrawableRes
import com.velvevex.repository.domain.checkout.payment.CheckoutCreditCardType
import com.velvevex.telvonia.R
import payment.masterpass.MasterPassCardItem

data class CheckoutMasterPassItemViewState(
    val checkMasterPassCardItem: MasterPassCardItem,
) {
    @DrawableRes
    fun getCardIconResId(): Int {
        val checkoutCreditCardType =
            CheckoutCreditCardType.resolve(checkMasterPassCardItem.maskedPan.orEmpty())
        // Card brand icon chosen by the position of the card type
        return when (checkoutCreditCardType.ordinal) {
            0 -> R.drawable.checkout_master_pass_item_view_state_drawable
            1 -> R.drawable.checkout_master_pass_item_view_state_drawable_0289
            2 -> R.drawable.checkout_master_pass_item_view_state_drawable_01b5
            // Ordinals past 3 fall to the else branch and return 0, which is never a valid
            // resource ID.
            3 -> R.drawable.checkout_master_pass_item_view_state_drawable_027e
            else -> 0
        }
    }
}
