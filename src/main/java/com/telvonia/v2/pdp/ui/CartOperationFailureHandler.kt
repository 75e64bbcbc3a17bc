/*
 * Forwards a failed cart operation's reason to the view model, as a plain rather than suspending
 * call.
 */
package com.telvonia.v2.pdp.ui

import com.velvevex.repository.interactors.base.Reason

class CartOperationFailureHandler(private val viewModel: ProductDetailViewModel) {
    operator fun invoke(failure: Reason) {
        viewModel.handleCartOperationFailure(failure)
    }
}
