/*
 * Pairs a card-loading status with the preferred saved cards type for the status page.
 */
package savedcards.view

import app.checkout.state.EmbroideryStatus

import com.velvevex.repository.domain.cardoperations.PreferredSavedCardsType

data class SavedCreditCardsStatusViewState(
	val status: EmbroideryStatus,
	val preferredSavedCardsType: PreferredSavedCardsType,
)
