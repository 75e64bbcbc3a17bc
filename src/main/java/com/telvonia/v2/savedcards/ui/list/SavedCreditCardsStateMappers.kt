package com.telvonia.v2.savedcards.ui.list

import android.content.Context
import app.checkout.state.ErrorData
import app.checkout.state.EmbroideryStatus
import app.checkout.viewstate.CraftgateCardsStatusViewState
import app.savedcards.masterpass.MasterPassCardsStatusViewState
import com.velvevex.common.v2.composestatelayout.InfoModel
import com.velvevex.common.v2.composestatelayout.State
import com.velvevex.telvonia.R
import savedcards.view.SavedCreditCardsStatusViewState

/** A failure of the page shows the info layout, whose button tries again (as LambdaDispatcher's kind 17 for the saved cards' status). */
fun SavedCreditCardsStatusViewState.mapToFailureViewState(context: Context, error: ErrorData): State = failureInfo(context)

/** A failure of the Masterpass cards shows the same info layout. */
fun MasterPassCardsStatusViewState.mapToFailureViewState(context: Context, error: ErrorData): State = failureInfo(context)

/** The Masterpass cards loaded (or none): the section shows its content. */
fun EmbroideryStatus.toContentState(): State = State.Content

/** A failure of the Craftgate cards shows the same info layout. */
fun CraftgateCardsStatusViewState.mapToFailureViewState(context: Context, error: ErrorData): State = failureInfo(context)

/** No Craftgate cards: the info layout says so. */
fun CraftgateCardsStatusViewState.mapToEmptyViewState(context: Context): State =
    State.Info(InfoModel(description = context.getString(R.string.saved_cards_empty)))

private fun failureInfo(context: Context): State =
    State.Info(InfoModel(context.getString(R.string.info_state_title), context.getString(R.string.info_state_description), context.getString(R.string.info_state_action)))
