/*
 * Holds one saved payment card's bank, card and token details, plus two flags: whether the card is
 * selected and whether it can be selected. The selection flag is changed by building a new item.
 */
package checkout.savedcards

data class SavedCardItem(
    val bankName: String,
    val bankShortName: String,
    val cardNumber: String,
    val bankCode: String,
    val bin: String,
    val cardToken: String,
    val cardType: String,
    val useThreeD: Boolean,
    val isSelected: Boolean,
    val isSelectable: Boolean
) {
    /**
     * Builds a new item with the same fields and only isSelected replaced, which gives the same
     * result as copy(isSelected = selected); the receiver is left unchanged.
     */
    fun copyWithSelected(selected: Boolean): SavedCardItem {
        return SavedCardItem(
            bankName = this.bankName,
            bankShortName = this.bankShortName,
            cardNumber = this.cardNumber,
            bankCode = this.bankCode,
            bin = this.bin,
            cardToken = this.cardToken,
            cardType = this.cardType,
            useThreeD = this.useThreeD,
            isSelected = selected,
            isSelectable = this.isSelectable
        )
    }

    /**
     * Replaces the generated toString with a fixed label; the text includes cardNumber and
     * cardToken as stored.
     */
    override fun toString(): String {
        return "CraftgateSavedCardItem(bankName=$bankName, bankShortName=$bankShortName, cardNumber=$cardNumber, bankCode=$bankCode, bin=$bin, cardToken=$cardToken, cartType=$cardType, useThreeD=$useThreeD, isSelected=$isSelected, isSelectable=$isSelectable)"
    }
}
