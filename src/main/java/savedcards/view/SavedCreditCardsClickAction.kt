/*
 * Runs one navigation action, chosen by an integer code, when invoked as a no-argument callback.
 */
package savedcards.view

import functions.NoArgAction

import app.savedcards.masterpass.ShowDeleteCardConfirmationDialog

import androidx.navigation.fragment.findNavController

import com.telvonia.v2.savedcards.ui.list.SavedCreditCardsFragment
import com.telvonia.v2.savedcards.ui.list.SavedCreditCardsViewModel
import com.velvevex.telvonia.R

class SavedCreditCardsClickAction(
	val fragment: SavedCreditCardsFragment,
	val action: Int,
) : NoArgAction {
	override fun invoke(): Any {
		// Every code pops the back stack, and codes 1, 2 and unknown values do nothing else.
		when (action) {
			0 -> {
				fragment.findNavController().popBackStack()
				val viewModel: SavedCreditCardsViewModel = fragment.viewModel
				// trySend does not suspend and its result is ignored. The card name comes from the
				// first MasterPass card, with a fallback when there are none.
				viewModel.masterPassEvents.trySend(
					ShowDeleteCardConfirmationDialog(
						messageContentResId = R.string.masterpass_cards_title,
						cardName = viewModel.masterPassCards.value.masterPassCards.firstOrNull()?.name.orEmpty(),
					),
				)
			}

			1 -> {
				fragment.findNavController().popBackStack()
			}

			2 -> {
				fragment.findNavController().popBackStack()
			}

			else -> {
				fragment.findNavController().popBackStack()
			}
		}
		return Unit
	}
}
