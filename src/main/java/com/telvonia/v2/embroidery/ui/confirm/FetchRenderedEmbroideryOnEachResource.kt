/*
 * Applies each Result from the rendered-embroidery fetch to the confirm view model. A Success
 * stores its data as the rendered image bytes, a Failure sends an error event, and loading leaves
 * the view state alone. After that, every handled value also replaces the status view state with
 * content, error or loading.
 */
package com.telvonia.v2.embroidery.ui.confirm

import compose.EmbroideryConfirmStatusViewState
import compose.EmbroideryConfirmViewModel
import app.options.ErrorEvent
import kotlinx.coroutines.flow.update
import app.checkout.state.ContentStatus
import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.LoadingStateAlt
import app.checkout.state.Result
import app.checkout.state.Success

internal class FetchRenderedEmbroideryOnEachResource(
    private val viewModel: EmbroideryConfirmViewModel
) : suspend (Result) -> Unit {

    override suspend operator fun invoke(value: Result) {
        when (value) {
            is Success -> viewModel.viewStateFlow.update {
                // The cast accepts null, so a Success carrying null data clears any earlier image.
                it.copy(renderedImageBytes = value.data as ByteArray?)
            }
            is Failure -> viewModel.eventChannel.trySend(ErrorEvent(value.error))
            is LoadingState -> Unit
            else -> throw IllegalStateException("onEachResource result source is unknown")
        }
        // Reached only for Success, Failure or LoadingState, because any other Result has already
        // thrown above.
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
