/*
 * Applies each Result from the add-to-cart call to the confirm view model. A Success sends a
 * message event with the response message's content, or an empty string when the message is not a
 * BaseResponseMessage. A Failure sends an error event, and a LoadingState sets the loading status.
 * Every handled value then replaces the status view state.
 */
package com.telvonia.v2.embroidery.ui.confirm

import compose.EmbroideryConfirmStatusViewState
import compose.EmbroideryConfirmViewModel
import app.options.ErrorEvent
import app.options.MessageEvent
import kotlinx.coroutines.flow.update
import app.checkout.state.ContentStatus
import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.LoadingStateAlt
import app.checkout.state.Result
import app.checkout.state.Success
import com.velvevex.repository.model.entities.BaseResponseMessage

internal class OnAddToCartOnEachResource(
    private val viewModel: EmbroideryConfirmViewModel
) : suspend (Result) -> Unit {

    override suspend operator fun invoke(value: Result) {
        when (value) {
            is Success -> viewModel.eventChannel.trySend(MessageEvent((value.message as? BaseResponseMessage)?.content ?: ""))
            is Failure -> viewModel.eventChannel.trySend(ErrorEvent(value.error))
            is LoadingState -> viewModel.stateFlow.update {
                // The update below writes this same loading status again for a LoadingState, so
                // the status is set twice for one value.
                EmbroideryConfirmStatusViewState(
                    status = LoadingStateAlt
                )
            }
            else -> throw IllegalStateException("onEachResource result source is unknown")
        }
        // For Success and Failure this is the only status change; for LoadingState it repeats the
        // branch above.
        viewModel.stateFlow.update {
            EmbroideryConfirmStatusViewState(
                status = when (value) {
                    is Success -> ContentStatus
                    is Failure -> ErrorResult(value.error)
                    else -> LoadingStateAlt
                }
            )
        }
    }
}
