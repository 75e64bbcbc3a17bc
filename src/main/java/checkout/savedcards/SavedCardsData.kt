/*
 * Bundles the saved cards list with the confirmation, activation and info texts and two policy
 * URLs shown alongside it.
 */
package checkout.savedcards

data class SavedCardsData(
    val savedCardConfirmationMessage: String,
    val termsOfServiceUrl: String,
    val privacyPolicyUrl: String,
    val savedCardActivationMessage: String,
    val cards: List<SavedCardItem>,
    val savedCardInfoText: String
) {
    // The hash starts with the cards, followed by the text fields in order.
    override fun hashCode(): Int {
        // Every property that the generated equals compares also feeds this hash, so equal objects
        // still hash equally. Because the order differs from the constructor, the values differ
        // from the generated hashCode.
        var result = cards.hashCode()
        result = result * 31 + savedCardConfirmationMessage.hashCode()
        result = result * 31 + termsOfServiceUrl.hashCode()
        result = result * 31 + privacyPolicyUrl.hashCode()
        result = result * 31 + savedCardActivationMessage.hashCode()
        // Int multiplication wraps on overflow, so large or negative results are normal.
        return result * 31 + savedCardInfoText.hashCode()
    }

    override fun toString(): String {
        return "CraftgateSavedCards(cards=$cards, savedCardConfirmationMessage=$savedCardConfirmationMessage, termsOfServiceUrl=$termsOfServiceUrl, privacyPolicyUrl=$privacyPolicyUrl, savedCardActivationMessage=$savedCardActivationMessage, savedCardInfoText=$savedCardInfoText)"
    }
}
