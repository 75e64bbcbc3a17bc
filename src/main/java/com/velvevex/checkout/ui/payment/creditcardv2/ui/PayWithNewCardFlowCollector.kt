/*
 * Turns a new-card payment result into UI events. A success opens the 3D Secure dialog using the
 * order's submit URL. A failure raises the checkout flag before emitResult receives its payload.
 * Loading results are ignored.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import checkout.payment.state.NavigateTo3dSecureDialog
import checkout.payment.state.SetCheckoutFlag
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Result2
import app.checkout.state.Success

internal suspend fun CreditCardViewModel.handlePayWithNewCardResult(
    result: Result2,
) {
    when (result) {
        is Success -> {
            // Even a null order navigates, because orEmpty turns the missing URL into an empty
            // string.
            val order: PaymentOrderEntity? =
                result.a as PaymentOrderEntity?
            eventChannel.trySend(
                NavigateTo3dSecureDialog(
                    url = order?.threedSubmitUrl.orEmpty(),
                ),
            )
        }

        is Failure -> {
            // trySend does not suspend, so an event the channel cannot accept is dropped rather
            // than awaited.
            eventChannel.trySend(SetCheckoutFlag)
            emitResult(result = result.a)
        }

        is LoadingState -> Unit
    }
}
