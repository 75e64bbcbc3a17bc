package compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.state.InitialStatus
import com.velvevex.repository.data.onEachResource
import com.velvevex.repository.data.safeLaunchIn
import com.telvonia.v2.embroidery.domain.usecase.AddEmbroideryToCartUseCase
import com.telvonia.v2.embroidery.domain.usecase.FetchRenderedEmbroideryUseCase
import com.telvonia.v2.embroidery.ui.confirm.EmbroideryConfirmArguments
import com.telvonia.v2.embroidery.ui.customize.EmbroideryCustomizeResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class EmbroideryConfirmViewModel(
    private val renderUseCase: FetchRenderedEmbroideryUseCase,
    private val priceUseCase: AddEmbroideryToCartUseCase,
    private val arguments: EmbroideryConfirmArguments
) : ViewModel() {
    /**
     * Starts empty. Init fills selection and prices at once, and the image is added only after
     * rendering succeeds.
     */
    private val _viewState = MutableStateFlow(
        EmbroideryConfirmViewState(
            selection = null,
            price = null,
            productPrice = 0.0,
            renderedImageBytes = null
        )
    )
    val viewState = _viewState.asStateFlow()

    /**
     * A rendezvous channel delivers each status once to a single collector. The status state flow
     * instead replays its latest value.
     */
    private val _statusChannel = Channel<EmbroideryConfirmStatusViewState>()
    val statusFlow = _statusChannel.receiveAsFlow()

    private val _embroideryState = MutableStateFlow(EmbroideryConfirmStatusViewState(status = InitialStatus))
    val status = _embroideryState.asStateFlow()

    init {
        fetchRenderedEmbroidery(arguments.embroideryCustomizeResult)
    }

    private fun fetchRenderedEmbroidery(customizationResult: EmbroideryCustomizeResult) {
        // Selection and prices are set before rendering starts, so they can be shown while the
        // image is still missing.
        _viewState.update {
            it.copy(
                selection = customizationResult.embroideryData,
                price = customizationResult.embroideryPrice,
                productPrice = arguments.productPrice
            )
        }
        // Only a success updates the image, so other outcomes leave it null. Work runs in
        // viewModelScope and ends when the ViewModel is cleared.
        renderUseCase.renderEmbroidery(customizationResult)
            .onEachResource(onSuccess = { imageBytes ->
                _viewState.update { it.copy(renderedImageBytes = imageBytes) }
            })
            .safeLaunchIn(viewModelScope)
    }

}
