/*
 * Wraps saved-card information for display and maps the selected card's bank name and card type to
 * drawable resources, returning 0 when nothing matches.
 */
package app.payment3

import com.velvevex.R
import com.velvevex.repository.domain.checkout.payment.CheckoutCreditCardType
import com.velvevex.repository.model.enums.SavedCreditCardBankType
import app.checkout.model.CheckoutCraftgateSavedCardInformation

data class CheckoutCraftgateSavedCardInformationViewState(val savedCardInformation: CheckoutCraftgateSavedCardInformation) {

    /**
     * Compares bankShortName with the type string of five bank entries; a null selected card or an
     * unknown bank falls through to 0.
     */
    fun getBankLogoResId(): Int =
        when (savedCardInformation.selectedSavedCard?.bankShortName) {
            SavedCreditCardBankType.AKBANK.type -> R.drawable.ic_akbank_icon_white
            SavedCreditCardBankType.GARANTI.type -> R.drawable.ic_garanti_icon_white
            SavedCreditCardBankType.ISBANK.type -> R.drawable.ic_isbank_icon_white
            SavedCreditCardBankType.YAPIKREDI.type -> R.drawable.ic_yapikredi_icon_white
            SavedCreditCardBankType.ZIRAATBANKASI.type -> R.drawable.ic_ziraat_bankasi_icon_white
            else -> 0
        }

    /**
     * fromCardType receives the card type, possibly null; only VISA, MASTERCARD, BONUSCARD and
     * AMEXCARD get a logo.
     */
    fun getCardTypeIconResId(): Int =
        when (CheckoutCreditCardType.fromCardType(savedCardInformation.selectedSavedCard?.cardType)) {
            CheckoutCreditCardType.VISA -> R.drawable.ic_visa_logo

            CheckoutCreditCardType.MASTERCARD -> R.drawable.ic_master_logo

            CheckoutCreditCardType.BONUSCARD -> R.drawable.ic_small_bonus_logo

            CheckoutCreditCardType.AMEXCARD -> R.drawable.ic_amex_logo

            else -> 0
        }
}
