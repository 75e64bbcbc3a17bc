/*
 * Handles a failed cart-item deletion: a login-required reason queues an update-or-add-to-cart
 * login request, and any other reason becomes the view model's auth result.
 */
package com.telvonia.v2.home.ui

import com.velvevex.repository.model.enums.LoginOpenType
import result.FailureReason
import result.LoginRequired

internal class DeleteItemFromCartOnFailure(
    private val model: HomeViewModel
) {
    suspend operator fun invoke(result: FailureReason) {
        when (result) {
            is LoginRequired -> model._loginChannel.trySend(LoginOpenType.UPDATE_OR_ADD_TO_CART)
            else -> model._authResultSE.value = result
        }
    }
}
