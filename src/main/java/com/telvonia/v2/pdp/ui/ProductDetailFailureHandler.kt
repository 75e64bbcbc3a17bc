/*
 * Routes a failure reason on the product detail screen: an UnauthorizedError sends the login
 * destination, and any other reason goes out as a Failure error event.
 */
package com.telvonia.v2.pdp.ui

import com.velvevex.repository.interactors.base.Reason
import app.checkout.state.UnauthorizedError
import app.layout2.LoginForAnyPage
import product.state.Failure

internal class ProductDetailFailureHandler(
    private val viewModel: ProductDetailViewModel,
) : Function1<Reason, Unit> {
    override fun invoke(reason: Reason) {
        if (reason is UnauthorizedError) {
            // trySend does not suspend, so the event is dropped if the channel cannot take it at
            // once.
            viewModel.navigationChannel.trySend(LoginForAnyPage)
        } else {
            viewModel.errorEventChannel.trySend(Failure(reason))
        }
    }
}
