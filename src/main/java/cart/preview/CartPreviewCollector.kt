/*
 * Converts each cart preview Result from the repository into a Result holding the app's
 * CartPreview model and emits it to the wrapped collector. The same four Result kinds come out as
 * went in.
 */
package cart.preview

import app.checkout.state.Failure
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.Result
import app.checkout.state.Success
import app.cart2.CartPreview
import com.velvevex.repository.data.cartoperations.source.remote.model.CartPreviewResponse
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import kotlinx.coroutines.flow.FlowCollector

class CartPreviewCollector(
    private val upStream: FlowCollector<Result<CartPreview>>,
    private val priceUseCase: CartPreviewUseCase
) : FlowCollector<Result<CartPreviewResponse>> {

    override suspend fun emit(value: Result<CartPreviewResponse>) {
        // Failure passes on only its error. Loading and Idle are rebuilt as new empty instances,
        // and any other Result subtype throws IllegalStateException.
        when (value) {
            is Success -> {
                // The use case supplies only the mapper here; the success message is carried over
                // unchanged.
                val cartPriceRes = priceUseCase.cartPreviewMapper.toCartPreview(value.response)
                upStream.emit(Success(cartPriceRes, value.message))
            }
            is Failure -> upStream.emit(Failure(value.error))
            is LoadingState -> upStream.emit(LoadingState())
            is IdleState -> upStream.emit(IdleState())
            else -> throw IllegalStateException("Result source is unknown.")
        }
    }
}
