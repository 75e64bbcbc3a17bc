/*
 * Handles the gift-card payment result. A success with a non-null order navigates to the order
 * summary. A failure sets the checkout flag and forwards its payload to emitResult. Loading is
 * ignored.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import checkout.payment.state.NavigateToOrderSummary
import checkout.payment.state.SetCheckoutFlag
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Result2
import app.checkout.state.Success

internal suspend fun CreditCardViewModel.handlePayWithVelvevexGiftCardResult(
    result: Result2,
) {
    when (result) {
        is Success -> {
            val order: PaymentOrderEntity? =
                result.a as PaymentOrderEntity?
            if (order != null) {
                eventChannel.trySend(
                    NavigateToOrderSummary(
                        order = order,
                    ),
                )
            }
        }

        is Failure -> {
            eventChannel.trySend(SetCheckoutFlag)
            emitResult(result = result.a)
        }

        is LoadingState -> Unit
    }
}
