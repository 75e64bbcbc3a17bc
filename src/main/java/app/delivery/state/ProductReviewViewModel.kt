/*
 * Holds the product review screen's state: the product id from the navigation arguments, a status
 * StateFlow that starts at LoadingStateAlt, and two channel-backed event flows, one for selection
 * events and one for errors. setStatus is the only shown way to change the status.
 */
package app.delivery.state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.velvevex.repository.shared.TokenInfoWrapper
import com.telvonia.v2.productreview.ui.ProductReviewDialogArgs
import app.checkout.state.EmbroideryStatus
import app.checkout.state.ErrorData
import app.checkout.state.LoadingStateAlt
import app.embroidery.compose.CartItemHolder
import diff.AdapterDiffDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class ProductReviewViewModel(
    private val tokenInfoWrapper: TokenInfoWrapper,
    private val productReviewRepository: AdapterDiffDispatcher,
    private val productReviewUseCase: CartItemHolder,
    savedStateHandle: SavedStateHandle
) : ViewModel() {


    /**
     * Read once, at construction, from the saved navigation arguments.
     */
    val productId = ProductReviewDialogArgs.fromSavedStateHandle(savedStateHandle).productReviewArguments.productId
    private val _productReviewStatusViewStateFlow = MutableStateFlow(
        value = ProductReviewStatusViewState(
            status = LoadingStateAlt
        )
    )

    val productReviewStatusViewStateFlow = _productReviewStatusViewStateFlow.asStateFlow()

    /**
     * A default Channel is rendezvous, and receiveAsFlow hands each event to just one collector.
     * Events are never replayed to a late or second collector.
     */
    private val productReviewChannel = Channel<SelectionState>()
    val productReviewEvent = productReviewChannel.receiveAsFlow()

     val productReviewDialog = MutableStateFlow<Any?>(null)

    private val productReviewEventChannel = Channel<ErrorData>()
    val productReviewEventFlow = productReviewEventChannel.receiveAsFlow()

    fun setStatus(status: EmbroideryStatus) {
        // StateFlow skips values equal to the current one, so setting the same status again emits
        // nothing.
        _productReviewStatusViewStateFlow.update {
            it.copy(status = status)
        }
    }
}
