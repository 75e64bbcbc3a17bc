/*
 * Holds the embroidery confirm screen's state. On creation it copies the selection, its price and
 * the product price from the arguments into the view state, then starts the render use case. Each
 * render result is handled by FetchRenderedEmbroideryOnEachResource, which receives this
 * ViewModel. View state and status are exposed as read-only StateFlows, while one-off statuses and
 * events travel through rendezvous channels.
 */
package compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.state.InitialStatus
import com.telvonia.v2.embroidery.ui.confirm.FetchRenderedEmbroideryOnEachResource
import kotlinx.coroutines.flow.onEach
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
    internal val renderUseCase: FetchRenderedEmbroideryUseCase,
    internal val priceUseCase: AddEmbroideryToCartUseCase,
    internal val arguments: EmbroideryConfirmArguments
) : ViewModel() {
    /**
     * Starts with nulls and a 0.0 product price. init replaces the selection, price and product
     * price straight away.
     */
    internal val viewStateFlow = MutableStateFlow(
        EmbroideryConfirmViewState(
            selection = null,
            price = null,
            productPrice = 0.0,
            renderedImageBytes = null
        )
    )
    val viewState = viewStateFlow.asStateFlow()

    /**
     * This is a rendezvous channel. Through receiveAsFlow each status reaches only one collector,
     * and a send suspends until it is received.
     */
    private val _statusChannel = Channel<EmbroideryConfirmStatusViewState>()
    val statusFlow = _statusChannel.receiveAsFlow()

    /**
     * Unlike the channel, this StateFlow keeps the latest status, starting from InitialStatus, so
     * a new collector gets it at once.
     */
    internal val stateFlow = MutableStateFlow(EmbroideryConfirmStatusViewState(status = InitialStatus))
    val status = stateFlow.asStateFlow()

    /** The dialog's events: a choice, the add to cart's message or an error. */
    internal val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * This block must stay below the property declarations. Kotlin initializes in declaration
     * order, and the fetch writes to viewStateFlow.
     */
    init {
        fetchRenderedEmbroidery(arguments.embroideryCustomizeResult)
    }

    private fun fetchRenderedEmbroidery(customizationResult: EmbroideryCustomizeResult) {
        // update applies the copy atomically and keeps whatever renderedImageBytes the current
        // state holds.
        viewStateFlow.update {
            it.copy(
                selection = customizationResult.embroideryData,
                price = customizationResult.embroideryPrice,
                productPrice = arguments.productPrice
            )
        }
        // Only a success updates the image, so other outcomes leave it null; each result sets the
        // status the page's state layout shows. Work runs in viewModelScope and ends when the
        // ViewModel is cleared.
        renderUseCase.execute(customizationResult)
            .onEach(FetchRenderedEmbroideryOnEachResource(this))
            .safeLaunchIn(viewModelScope)
    }

}
