package app.savedcards.masterpass

/**
 * Defaults to linking allowed and no cards, so a state built with no arguments is valid.
 */
internal data class MasterPassCardsViewState(
    val isLinkableMasterPass: Boolean = true,
    val masterPassCards: List<MasterPassCard> = emptyList()
)
