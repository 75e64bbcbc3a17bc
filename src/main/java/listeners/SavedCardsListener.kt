package listeners

import com.velvevex.repository.model.entities.account.savedcards.SavedCardEntity

/** Takes the saved card chosen in the card page's list of the user's saved cards (adapters.CardAdapter), first in the list. */
interface SavedCardsListener {
    fun selectSavedCard(list: List<SavedCardEntity?>)
}
