/*
 * Holds MasterPass wallet state: a phone number, whether linking is possible, the saved cards and
 * the chosen card. The defaults give an empty, unlinkable state whose card type is MASTER_PASS.
 */
package app.checkout.model

import com.velvevex.repository.domain.checkout.payment.CheckoutCreditCardType
import payment.masterpass.MasterPassCardItem

data class CheckoutMasterPassCardInformation(
    val msisdn: String = "",
    val isLinkableMasterPass: Boolean = false,
    val listOfCards: List<MasterPassCardItem> = emptyList(),
    val selectedSavedCard: MasterPassCardItem? = null,
    val cardType: CheckoutCreditCardType = CheckoutCreditCardType.MASTER_PASS
)
