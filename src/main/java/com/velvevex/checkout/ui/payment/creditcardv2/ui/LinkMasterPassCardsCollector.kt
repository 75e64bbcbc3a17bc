/*
 * Turns the result of linking MasterPass cards into UI events. A Success posts
 * ShowMasterPassOtpBottomDialog built from the validation type's ordinal, and a Failure goes to
 * onError.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.state.ErrorData
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Result
import app.checkout.state.Success
import functions.Callback
import checkout.payment.state.ShowMasterPassOtpBottomDialog
import com.velvevex.repository.domain.cardoperations.masterpass.MasterPassValidationType

class LinkMasterPassCardsCollector constructor(
    private val onError: Callback<ErrorData>,
    private val viewModel: CreditCardViewModel
) {

    suspend fun collect(result: Result<MasterPassValidationType>) {
        // The dialog receives only the ordinal, so reordering the MasterPassValidationType
        // constants changes the number it gets. Loading results are ignored.
        when (result) {
            is Success -> viewModel.eventChannel.post(ShowMasterPassOtpBottomDialog(result.value.ordinal))
            is Failure -> onError(result.errorData)
            is LoadingState -> Unit
            else -> throw IllegalStateException("onEachResource result source is unknown")
        }
    }
}
