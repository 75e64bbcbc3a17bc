/*
 * Serves as a suspending per-resource handler: each resource first reaches the matching callback,
 * then is mapped to an EmbroideryStatus for onResult. A Success(v) calls onSuccess(v) and then
 * onResult(ContentStatus). A Failure(e) calls onError(e) and then onResult(ErrorResult(e)). A
 * LoadingState calls neither callback and reports InitialStatus.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.state.ContentStatus
import app.checkout.state.EmbroideryStatus
import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.InitialStatus
import app.checkout.state.LoadingState
import resource.Resource
import app.checkout.state.Success

/**
 * Passes each resource to its success or error callback, then reports the matching status.
 */
class SetPaymentMethodOnEachResource(
    private val onSuccess: (Any?) -> Unit,
    private val onError: (Any?) -> Unit,
    private val onResult: (Any?) -> Unit
) : suspend (Resource<*>) -> Unit {

    override suspend fun invoke(resource: Resource<*>) {
        if (resource is Success) {
            onSuccess(resource.value)
        } else if (resource is Failure) {
            onError(resource.errorData)
        } else if (resource !is LoadingState) {
            throw IllegalStateException("onEachResource result source is unknown")
        }

        val contentStatus: EmbroideryStatus = when (resource) {
            is Success -> ContentStatus
            is Failure -> ErrorResult(resource.errorData)
            is LoadingState -> InitialStatus
        }
        onResult(contentStatus)
    }
}
