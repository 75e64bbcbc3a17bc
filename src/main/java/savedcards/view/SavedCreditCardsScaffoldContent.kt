/*
 * Serves as scaffold content: it receives padding values, a Composer and changed flags. When
 * recomposition is needed, it calls b_2.j with a remembered body that gets the padding plus every
 * stored layout state, view state and callback. Otherwise it skips its group and keeps the
 * previous output.
 */
package savedcards.view

import layout.PaddingValues

import functions.Callback
import functions.InflateFunction
import functions.NoArgAction

import app.checkout.viewstate.CraftgateCardsViewState

import app.savedcards.masterpass.MasterPassCardsViewState

import compose.ComposeModifier

import androidx.compose.material.b_2
import androidx.compose.runtime.Composer

import app.util2.ComposableLambdaHelper

import com.velvevex.common.v2.composestatelayout.StateLayoutHolder

class SavedCreditCardsScaffoldContent(
	val modifier: ComposeModifier,
	val statusLayoutState: StateLayoutHolder,
	val onRetryClick: NoArgAction,
	val statusViewState: SavedCreditCardsStatusViewState,
	val masterPassLayoutState: StateLayoutHolder,
	val masterPassCardsViewState: MasterPassCardsViewState,
	val onMasterPassRetryClick: NoArgAction,
	val onMasterPassCardClick: Callback,
	val onMasterPassCardDelete: Callback,
	val craftgateLayoutState: StateLayoutHolder,
	val craftgateCardsViewState: CraftgateCardsViewState,
	val onCraftgateCardClick: Callback,
	val onCraftgateCardDelete: Callback,
) : InflateFunction {
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
		val paddingValues: PaddingValues = p1 as PaddingValues
		val composer: Composer = p2 as Composer
		var changed: Int = (p3 as Number).toInt()
		// When the padding's bits in the 0xe mask are unset, the composer is asked directly: 0x4
		// if the padding changed, 0x2 if not. For example, an incoming 0x10 with unchanged padding
		// becomes 0x12, which passes the skip test below.
		if ((changed and 0xe) == 0) {
			changed = changed or (if (composer.changed(paddingValues)) 0x4 else 0x2)
		}
		// Skips recomposition when nothing relevant changed.
		if ((changed and 0x5b) != 0x12 || !composer.skipping) {
			// The fixed key lets the composer return the same remembered lambda at this call site
			// across recompositions.
			b_2.j(null, null, 0L, 0L, null, 0.0f, ComposableLambdaHelper.rememberComposableLambda(composer, -100736154, SavedCreditCardsScaffoldBody(modifier, paddingValues, statusLayoutState, onRetryClick, statusViewState, masterPassLayoutState, masterPassCardsViewState, onMasterPassRetryClick, onMasterPassCardClick, onMasterPassCardDelete, craftgateLayoutState, craftgateCardsViewState, onCraftgateCardClick, onCraftgateCardDelete)), composer, 0x180000, 0x3f)
		} else {
			// Skipping requires both the flag match and composer.skipping.
			composer.skipToGroupEnd()
		}
		return Unit
	}
}
