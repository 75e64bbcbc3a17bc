/*
 * Maps the result of paying and registering a card with MasterPass to UI events. A success whose
 * validation type is INIT_3D opens the MasterPass three-D screen. A failure sets the checkout flag
 * and then passes its payload to handleResult. Loading does nothing.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import com.velvevex.repository.domain.cardoperations.masterpass.MasterPassValidationType
import checkout.payment.state.SetCheckoutFlag
import checkout.payment.state.ShowMasterPassThreeD
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Result2
import app.checkout.state.Success

internal suspend fun CreditCardViewModel.handlePayAndRegisterCardToMasterPassResult(
    result: Result2,
) {
    when (result) {
        is Success -> {
            // The cast throws if the success payload is not a MasterPassValidationType, and every
            // type other than INIT_3D sends no event.
            when (result.a as MasterPassValidationType) {
                MasterPassValidationType.INIT_3D ->
                    eventChannel.trySend(ShowMasterPassThreeD)
                else -> Unit
            }
        }

        is Failure -> {
            eventChannel.trySend(SetCheckoutFlag)
            handleResult(result = result.a)
        }

        is LoadingState -> Unit
    }
}
