/*
 * Turns each Result2<String> from the validation flow into a view model event or an onFailure
 * call. It is passed to onEach, so it runs once per emission, in order.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui.masterpass3d

import app.checkout.state.Failure
import app.checkout.state.LoadingState
import com.velvevex.repository.interactors.base.Reason
import app.checkout.state.Result2
import app.checkout.state.Success

// Success posts the returned value as an event, failure goes to onFailure, loading is ignored.
class OnEachResourceCollector(
    val onFailure: (Reason) -> Unit,
    val viewModel: MasterPass3dSecureViewModel,
) : suspend (Result2<String>) -> Unit {
    override suspend fun invoke(value: Result2<String>) {
        // Any Result2 subtype other than the three handled throws inside the collecting flow.
        when (value) {
            is Success -> {
                // trySend never suspends, and its result is not checked.
                viewModel.eventChannel.trySend(
                    ValidationSucceeded(
                        value.data,
                    ),
                )
            }

            is Failure -> onFailure(value.reason)

            is LoadingState -> Unit

            else -> throw IllegalStateException("onEachResource result source is unknown")
        }
    }
}
