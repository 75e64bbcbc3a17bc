package com.telvonia.v2.embroidery.ui.confirm

import compose.EmbroideryConfirmStatusViewState
import compose.EmbroideryConfirmViewModel
import app.options.ErrorEvent
import app.options.MessageEvent
import kotlinx.coroutines.flow.update
import app.checkout.state.ContentStatus
import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import resource.Loading
import app.checkout.state.LoadingStateAlt
import resource.LoadingStatus
import resource.Resource
import app.checkout.state.Success

/**
 * Reacts to add-to-cart results by sending a message or error event, then setting the confirm
 * status.
 */
internal class OnAddToCartOnEachResource(
    private val viewModel: EmbroideryConfirmViewModel
) : suspend (Resource<*>) -> Unit {

    override suspend operator fun invoke(value: Resource<*>) {
        when (value) {
            is Success<*> -> viewModel.eventChannel.trySend(MessageEvent(value.message?.content ?: ""))
            is Failure -> viewModel.eventChannel.trySend(ErrorEvent(value.throwable))
            is Loading -> viewModel.stateFlow.update {
                EmbroideryConfirmStatusViewState(
                    status = LoadingStateAlt
                )
            }
            else -> throw IllegalStateException("onEachResource result source is unknown")
        }
        // Runs after the when, so the status set here replaces any status set above.
        viewModel.stateFlow.update {
            EmbroideryConfirmStatusViewState(
                status = when (value) {
                    is Success<*> -> ContentStatus
                    is Failure -> ErrorResult(value.throwable)
                    is Loading -> LoadingStatus
                }
            )
        }
    }
}
