/*
 * Holds the data for one card. Every text field is a nullable String, while isSelected,
 * isSelectable and cardType are required. Because this is a data class, equality and copy cover
 * every field.
 */
package payment.masterpass

import com.velvevex.repository.domain.checkout.payment.CheckoutCreditCardType

data class MasterPassCardItem(
    val name: String?,
    val maskedPan: String?,
    val isMasterPassMember:String?,
    val cardStatus:String?,
    val bankIca:String?,
    val value2:String?,
    val loyaltyCode:String?,
    val promtCpin:String?,
    val productName:String?,
    val uniqueId:String?,
    val eftCode:String?,
    val isSelected: Boolean,
    val isSelectable: Boolean,
    val cardType: CheckoutCreditCardType,
    val cardTypeCode:String?
)
