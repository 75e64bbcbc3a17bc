package checkout.payment2

/**
 * Where a card's details came from when they are sent to fetch installments: the default card,
 * the number typed in, a card picked in the selection sheet, or a switch of card type.
 */
enum class LinkStyle {
    DEFAULT,
    CARD_INPUT,
    CARD_SELECTION,
    CARD_TYPE_CHANGE,
}
