/*
 * Captures every argument of a SavedCreditCardsScreen call as fields, so the call can be replayed
 * later as a two-argument callback. When invoked, it forwards the stored view states, callbacks
 * and flags to the screen unchanged, using the Composer supplied by the caller.
 */
package savedcards.view

import functions.Callback
import functions.NoArgAction
import functions.TwoArgCallback

import app.checkout.viewstate.CraftgateCardsStatusViewState
import app.checkout.viewstate.CraftgateCardsViewState

import app.savedcards.masterpass.MasterPassCardsStatusViewState
import app.savedcards.masterpass.MasterPassCardsViewState

import compose.ComposeModifier

import androidx.compose.runtime.Composer

import com.telvonia.v2.savedcards.ui.list.SavedCreditCardsScreen

import runtime.ComposeUtils

/**
 * changed and defaultFlags are the flag ints from the original call. They are kept so that a
 * replay reproduces it.
 */
class SavedCreditCardsContent(
	val modifier: ComposeModifier,
	val statusPageViewState: SavedCreditCardsStatusViewState,
	val masterPassCardsStatusViewState: MasterPassCardsStatusViewState,
	val craftgateCardsStatusViewState: CraftgateCardsStatusViewState,
	val craftgateCardsViewState: CraftgateCardsViewState,
	val onCardClick: Callback,
	val onCardDelete: Callback,
	val masterPassCardsViewState: MasterPassCardsViewState,
	val onAddCardClick: NoArgAction,
	val onMasterPassCardClick: Callback,
	val onMasterPassCardDelete: Callback,
	val retryAction: SavedCreditCardsClickAction,
	val onBackClick: NoArgAction,
	val changed: Int,
	val defaultFlags: Int,
) : TwoArgCallback {
	/**
	 * p1 must be a Composer, or the cast throws. p2 is never read.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any {
		val composer: Composer = p1 as Composer
		// In Compose's changed flags, 0x1 forces recomposition, so the screen is redrawn rather
		// than skipped when invoked again. Only the changed flags go through updateChangedFlags
		// before reuse; the default bitmask is passed as it is.
		SavedCreditCardsScreen(modifier = modifier, statusViewState = statusPageViewState, masterPassCardsStatusViewState = masterPassCardsStatusViewState, craftgateCardsStatusViewState = craftgateCardsStatusViewState, craftgateCardsViewState = craftgateCardsViewState, onCardClick = onCardClick, onCardDelete = onCardDelete, masterPassCardsViewState = masterPassCardsViewState, onAddCardClick = onAddCardClick, onMasterPassCardClick = onMasterPassCardClick, onMasterPassCardDelete = onMasterPassCardDelete, retryAction = retryAction, onBackClick = onBackClick, composer = composer, changed = ComposeUtils.updateChangedFlags(changed or 0x1), defaultFlags = defaultFlags)
		// The callback's result is always Unit, so callers must not expect a value from it.
		return Unit
	}
}
