/*
 * Immutable checkout card state that records which of three payment card types is selected, along
 * with the data for each type, and derives display text from it. The selected type drives
 * getMaskedCardNumber and the is-checks. resolveCardType decides which saved card type applies,
 * based on whether the MasterPass card list has any cards.
 */
package cardinformation

import app.checkout.model.CheckoutCardInformationError
import app.checkout.model.CheckoutCraftgateSavedCardInformation
import app.checkout.model.CheckoutMasterPassCardInformation
import app.checkout.model.CheckoutMasterPassLinks
import app.checkout.model.CheckoutReward
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutNewCardInformation
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutPaymentCardType
import com.velvevex.repository.domain.checkout.payment.CheckoutCreditCardType
import app.ui.helpers2.StringUtils

data class CardInformationViewState(
    val newCardInformation: CheckoutNewCardInformation = CheckoutNewCardInformation("", "", "", false, "", "", "", null, CheckoutCreditCardType.DEFAULT, null, ""),
    val masterPassCardInformation: CheckoutMasterPassCardInformation = CheckoutMasterPassCardInformation(),
    val craftgateSavedCardInformation: CheckoutCraftgateSavedCardInformation = CheckoutCraftgateSavedCardInformation(),
    val selectedPaymentCardType: CheckoutPaymentCardType = CheckoutPaymentCardType.NEW_CARD,
    val isCraftgateRewardable: Boolean = false,
    val isMasterPassRewardable: Boolean = false,
    val reward: CheckoutReward = CheckoutReward(),
    val isOptionalThreeDSelected: Boolean = false,
    val cardInformationError: CheckoutCardInformationError = CheckoutCardInformationError(),
    val shouldFocusOnCvv: Boolean = false,
    val shouldFocusOnCardOwner: Boolean = false,
    val isMasterPassAgreementChecked: Boolean = false,
    val isOnly3D: Boolean = false,
    val shouldScrollToInstallmentOptions: Boolean = false,
    val shouldScrollToNewCardInformation: Boolean = false,
    val isMasterPassLinkComponentVisible: Boolean = false,
    val isMasterPassActive: Boolean = false,
    val masterpassLinks: CheckoutMasterPassLinks? = null
) {
    /**
     * Takes the number from the source that matches the selected type, formats it with StringUtils
     * and passes it with "*" to c_2.E. A missing saved card gives "" instead.
     */
    fun getMaskedCardNumber(): String {
        return when {
            isMasterPassCard() -> masterPassCardInformation.selectedSavedCard?.maskedPan
            isCraftgateSavedCard() -> craftgateSavedCardInformation.selectedSavedCard?.cardNumber
            else -> {
                newCardInformation.cardNumber
            }
        }?.let { kotlin.text.c_2.E(StringUtils.formatCardNumber(it), "*") } ?: ""
    }

    // Formats a number such as 90XXXXXXXXXX as "+90 XXX XXX XX XX"
    fun getFormattedPhoneNumber(): String {
        // A MasterPass number needs at least 12 characters, such as 90 followed by ten digits.
        // Shorter ones give "".
        if (masterPassCardInformation.msisdn.length < 12) return ""
        return Regex("(90)(\\d{3})(\\d{3})(\\d{2})(\\d{2})").e("+90 \$2 \$3 \$4 \$5", masterPassCardInformation.msisdn)
    }

    /**
     * MasterPass wins whenever its card list is non-empty. Otherwise Craftgate is returned, even
     * if it has no saved card.
     */
    fun resolveCardType(): CheckoutPaymentCardType {
        return when {
            masterPassCardInformation.listOfCards.isNotEmpty() -> CheckoutPaymentCardType.MASTER_PASS_CARD
            else -> CheckoutPaymentCardType.CRAFTGATE_SAVED_CARD
        }
    }

    fun isNewCard() = selectedPaymentCardType == CheckoutPaymentCardType.NEW_CARD

    fun isCraftgateSavedCard() = selectedPaymentCardType == CheckoutPaymentCardType.CRAFTGATE_SAVED_CARD

    fun isMasterPassCard() = selectedPaymentCardType == CheckoutPaymentCardType.MASTER_PASS_CARD
}
