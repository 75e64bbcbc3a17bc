/*
 * Handles a failed liked-list add: a login-required reason queues an any-page login request, and
 * every other reason becomes the view model's auth result.
 */
package com.telvonia.v2.home.ui

import com.velvevex.repository.model.enums.LoginOpenType
import result.FailureReason
import result.LoginRequired

internal class AddLikedListOnFailure(
    private val model: HomeViewModel
) {
    suspend operator fun invoke(result: FailureReason) {
        when (result) {
            is LoginRequired -> model._loginChannel.trySend(LoginOpenType.ANY_PAGE_OPEN)
            else -> model._authResultSE.value = result
        }
    }
}
