package app.compose3

import androidx.annotation.DrawableRes
import app.checkout.model.CheckoutMasterPassCardInformation
import com.velvevex.repository.domain.checkout.payment.CheckoutCreditCardType

data class MasterPassCardInformationViewState(
    val masterPassCardInformation: CheckoutMasterPassCardInformation
) {
    // Icon chosen by the position of the card type resolved from the masked number
    @DrawableRes
    fun getCardIconRes(): Int =
        when (CheckoutCreditCardType.resolve(masterPassCardInformation.selectedSavedCard?.maskedPan ?: "").ordinal) {
            // With no saved card an empty number is resolved. Positions past 3 give 0, the null
            // resource ID.
            0 -> 2131231265
            1 -> 2131231369
            2 -> 2131231157
            3 -> 2131231358
            else -> 0
        }
}
