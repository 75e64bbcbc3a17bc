/*
 * Card list state; defaults to linkable with no cards.
 */
package app.savedcards.masterpass

import payment.masterpass.MasterPassCardItem

data class MasterPassCardsViewState(
    val isLinkableMasterPass: Boolean = true,
    val masterPassCards: List<MasterPassCardItem> = emptyList()
)
