/*
 * Routes each Resource to the supplied callbacks. Success hands its data, which may be null, to
 * onSuccess. Failure hands its ErrorData to onError, and LoadingState is ignored.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.state.ErrorData
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import resource.Resource
import app.checkout.state.Success

class CreditCardViewModelCraftgateSavedCardsCollector(
    private val onSuccess: (Any?) -> Unit,
    private val onError: (ErrorData) -> Unit
) : suspend (Resource<*>) -> Unit {
    override suspend fun invoke(p1: Resource<*>) {
        when (p1) {
            is Success<*> -> {
                onSuccess(p1.data)
            }
            is Failure -> {
                onError(p1.errorData)
            }
            is LoadingState -> {
                // Nothing to do while loading.
            }
            else -> {
                // Any other Resource subtype is rejected with an IllegalStateException thrown to
                // the caller.
                throw IllegalStateException("onEachResource result source is unknown")
            }
        }
    }

}
