package savedcards.view

import functions.NoArgAction

import app.savedcards.masterpass.ShowDeleteCardConfirmationDialog

import app.util3.AppUiUtils

import com.telvonia.v2.savedcards.ui.list.SavedCreditCardsFragment
import com.telvonia.v2.savedcards.ui.list.SavedCreditCardsViewModel

class SavedCreditCardsClickAction(
	val fragment: SavedCreditCardsFragment,
	val action: Int,
) : NoArgAction {
	/**
	 * Every action pops the back stack first. Only action 0 then posts a delete-card confirmation.
	 */
	override fun invoke(): Any {
		when (action) {
			0 -> {
				AppUiUtils.findNavController(fragment = fragment).popBackStack()
				val viewModel: SavedCreditCardsViewModel = fragment.viewModel
				// With no MasterPass cards, the dialog gets an empty card name rather than null.
				viewModel.dialogEvents.post(
					ShowDeleteCardConfirmationDialog(
						title = 2131952492,
						cardName = viewModel.masterPassCardsFlow.value.masterPassCards.firstOrNull()?.name.orEmpty(),
					),
				)
			}

			1 -> {
				AppUiUtils.findNavController(fragment = fragment).popBackStack()
			}

			2 -> {
				AppUiUtils.findNavController(fragment = fragment).popBackStack()
			}

			else -> {
				AppUiUtils.findNavController(fragment = fragment).popBackStack()
			}
		}
		return Unit
	}
}
