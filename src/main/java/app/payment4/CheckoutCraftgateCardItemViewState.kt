/*
 * Maps one saved card to the drawable ids of its bank logo and card-network logo. The bank logo
 * comes from matching bankShortName against each bank type's string. The network logo comes from
 * matching the result of CheckoutCreditCardType.fromType for cardType. Both methods return 0 when
 * nothing matches, and since 0 is not a valid resource id, callers have to treat it as "no logo".
 */
package app.payment4

import androidx.annotation.DrawableRes
import app.ui.navigation.CreditCardTypes
import checkout.savedcards.SavedCardItem
import com.velvevex.repository.domain.checkout.payment.CheckoutCreditCardType
import com.velvevex.repository.model.enums.SavedCreditCardBankType

data class CheckoutCraftgateCardItemViewState(
    val craftgateSavedCardItem: SavedCardItem
) {
    @DrawableRes
    fun getBankLogoResId(): Int {
        // The short name must equal one of the five bank type values exactly, and any other value,
        // including a differently cased one, gives 0.
        return when (craftgateSavedCardItem.bankShortName) {
            SavedCreditCardBankType.GARANTI.type -> R.drawable.garanti_bank_logo
            SavedCreditCardBankType.AKBANK.type -> R.drawable.akbank_logo
            SavedCreditCardBankType.ISBANK.type -> R.drawable.isbank_logo
            SavedCreditCardBankType.ZIRAATBANKASI.type -> R.drawable.ziraatbankasi_logo
            SavedCreditCardBankType.YAPIKREDI.type -> R.drawable.yapikredi_logo
            else -> 0
        }
    }

    @DrawableRes
    fun getCardLogoResId(): Int {
        // A type that fromType maps to none of the four listed networks gives 0.
        return when (CheckoutCreditCardType.fromType(craftgateSavedCardItem.cardType)) {
            CreditCardTypes.MASTER_CARD -> R.drawable.master_card_logo
            CreditCardTypes.VISA_CARD -> R.drawable.visa_card_logo
            CreditCardTypes.TROY_CARD -> R.drawable.troy_card_logo
            CreditCardTypes.AMERICAN_EXPRESS -> R.drawable.amex_card_logo
            else -> 0
        }
    }
}
