/*
 * Turns a Craftgate card payment result into UI events. A success opens the 3D Secure dialog at
 * the order's submit URL. A failure sets the checkout flag and then hands its payload to
 * emitResult. Loading is ignored.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import checkout.payment.state.NavigateTo3dSecureDialog
import checkout.payment.state.SetCheckoutFlag
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Result2
import app.checkout.state.Success

internal suspend fun CreditCardViewModel.handlePayWithCraftgateCardResult(
    result: Result2,
) {
    when (result) {
        is Success -> {
            // A null order, or one without threedSubmitUrl, still opens the dialog, but with an
            // empty URL.
            val order: PaymentOrderEntity? =
                result.a as PaymentOrderEntity?
            eventChannel.trySend(
                NavigateTo3dSecureDialog(
                    url = order?.threedSubmitUrl.orEmpty(),
                ),
            )
        }

        is Failure -> {
            eventChannel.trySend(SetCheckoutFlag)
            emitResult(result = result.a)
        }

        is LoadingState -> Unit
    }
}
