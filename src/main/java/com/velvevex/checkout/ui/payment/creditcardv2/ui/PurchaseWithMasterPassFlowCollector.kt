/*
 * Maps a MasterPass purchase result to UI events. INIT_3D opens the MasterPass three-D screen. A
 * failure sets the checkout flag and then delegates to handleResult. Loading is ignored.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import com.velvevex.repository.domain.cardoperations.masterpass.MasterPassValidationType
import checkout.payment.state.SetCheckoutFlag
import checkout.payment.state.ShowMasterPassThreeD
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Result2
import app.checkout.state.Success

internal suspend fun CreditCardViewModel.handlePurchaseWithMasterPassResult(
    result: Result2,
) {
    when (result) {
        is Success<*> -> {
            // The cast throws on any other payload type, and every validation type other than
            // INIT_3D sends no event.
            when (result.a as MasterPassValidationType) {
                MasterPassValidationType.INIT_3D ->
                    eventChannel.trySend(
                        ShowMasterPassThreeD,
                    )
                else -> Unit
            }
        }

        is Failure -> {
            // Failures go to handleResult, as in the pay-and-register flow, rather than to the
            // emitResult used by the card handlers.
            eventChannel.trySend(SetCheckoutFlag)
            handleResult(result = result.a)
        }

        is LoadingState -> Unit
    }
}
